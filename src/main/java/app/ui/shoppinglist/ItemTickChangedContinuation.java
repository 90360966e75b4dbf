/*
 * Coroutine block that captures a view model, an item and the item's new checked state. It hands
 * all three, with the coroutine's continuation, to itemTickChanged and returns that result, so the
 * coroutine may suspend until the write ends.
 */
package app.ui.shoppinglist;

import com.taldarel.ejuicemasterdiy.db.entities.ShoppingListItem;
import com.taldarel.ejuicemasterdiy.view.shoppinglist.ShoppingListViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Stores an item's new tick state (ShoppingListFragment, on a checkbox change).
 * Launched from Java as the block of BuildersKt.launch; it runs the suspend function of
 * ItemTickChangedContinuation.kt, handing it the coroutine's continuation.
 */
public final class ItemTickChangedContinuation implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ShoppingListViewModel model;
    /**
     * Captured when the block is built, so a later checkbox change does not alter what this launch
     * stores.
     */
    public final boolean checked;
    public final ShoppingListItem item;

    public ItemTickChangedContinuation(ShoppingListViewModel model, boolean checked, ShoppingListItem item, Continuation<?> completion) {
        this.model = model;
        this.checked = checked;
        this.item = item;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ItemTickChangedContinuationKt.itemTickChanged(model, checked, item, completion);
    }
}
