/*
 * Handles a request to add the view model's selected flavor to the shopping list, run as a
 * coroutine step. invoke builds a fresh instance through create with the given completion and then
 * calls invokeSuspend on it. invokeSuspend turns the selected flavor into a shopping-list item
 * through the view model's shoppingListModel and publishes it on shoppingItemLive. The body has no
 * suspension point, so it finishes in a single invokeSuspend call. When no flavor is selected it
 * changes nothing and still returns Unit.
 */
package app.catalog.ui;

import com.taldarel.ejuicemasterdiy.db.entities.ShoppingListItem;
import com.taldarel.ejuicemasterdiy.model.FlavorModel;
import com.taldarel.ejuicemasterdiy.view.flavorcatalog.FlavorViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c="com.taldarel.ejuicemasterdiy.view.flavorcatalog.FlavorViewModel$addToShoppingListRequested$1", f="FlavorViewModel.kt", l={}, m="invokeSuspend")
public final class AddToShoppingListJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // View model that supplies selectedFlavor, shoppingListModel and shoppingItemLive; every copy
    // built by create shares it.
    public final FlavorViewModel viewModel;

    public AddToShoppingListJob(FlavorViewModel flavorViewModel, Continuation continuation) {
        // Arity 2 matches Function2: a coroutine scope plus a continuation.
        super(2, continuation);
        this.viewModel = flavorViewModel;
    }

    @NotNull
    public final Continuation<Unit> create(@Nullable Object object, @NotNull Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        // Each launch gets a new instance tied to its own completion, so one object is not resumed
        // for two coroutines.
        Function2<CoroutineScope, Continuation<? super Unit>, Object> function2 = new AddToShoppingListJob(this.viewModel, completion);
        return (Continuation)function2;
    }

    @Nullable
    public final Object invoke(@NotNull CoroutineScope scope, @Nullable Continuation<? super Unit> completion) {
        return ((AddToShoppingListJob)(Object)this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Nullable
    public final Object invokeSuspend(@NotNull Object object) {
        // Rethrows if the coroutine was resumed with a failure, before any view model state is
        // read.
        ResultKt.throwOnFailure(object);
        // Read once into a local so the null check and the conversion see the same flavor.
        FlavorModel.Flavor selectedFlavor = this.viewModel.selectedFlavor;
        if (selectedFlavor != null) {
            ShoppingListItem item = this.viewModel.shoppingListModel.flavorToShoppingListItem(selectedFlavor);
            // Observers of shoppingItemLive get the new item; with no selection, nothing is set.
            this.viewModel.shoppingItemLive.setValue(item);
        }
        return Unit.INSTANCE;
    }
}
