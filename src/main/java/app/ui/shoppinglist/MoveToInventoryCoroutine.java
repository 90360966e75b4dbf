/*
 * Coroutine block that keeps one ShoppingListItemViewModel. Its invoke calls moveToInventory with
 * that view model and the coroutine's continuation, then returns the outcome, Unit or the
 * suspension marker, to the launcher.
 */
package app.ui.shoppinglist;

import com.taldarel.ejuicemasterdiy.view.shoppinglist.ShoppingListItemViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Moves the open item into the inventory (unnamed/ShoppingListItemLambda).
 * Launched from Java as the block of BuildersKt.launch; it runs the suspend function of
 * MoveToInventoryCoroutine.kt, handing it the coroutine's continuation.
 */
public final class MoveToInventoryCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ShoppingListItemViewModel viewModel;

    public MoveToInventoryCoroutine(ShoppingListItemViewModel viewModel, Continuation<?> completion) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        // All of the move, and any suspension, happens inside moveToInventory; nothing runs here
        // before or after it.
        return MoveToInventoryCoroutineKt.moveToInventory(viewModel, completion);
    }
}
