/*
 * Coroutine block that stores a ShoppingListViewModel. When invoked it calls deleteTickedItems
 * with the model and the current continuation and passes back the result, which is either Unit or
 * the suspension marker.
 */
package app.ui.shoppinglist;

import com.taldarel.ejuicemasterdiy.view.shoppinglist.ShoppingListViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Deletes the ticked items and reloads the list (unnamed/ShoppingListLambda).
 * Launched from Java as the block of BuildersKt.launch; it runs the suspend function of
 * DeleteTickedItemsContinuation.kt, handing it the coroutine's continuation.
 */
public final class DeleteTickedItemsContinuation implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ShoppingListViewModel model;

    /**
     * The completion passed to the constructor is not kept; only the one given to invoke reaches
     * the suspend function.
     */
    public DeleteTickedItemsContinuation(ShoppingListViewModel model, Continuation<?> completion) {
        this.model = model;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return DeleteTickedItemsContinuationKt.deleteTickedItems(model, completion);
    }
}
