/*
 * Turns a Bundle callback into a shopping-list item action. On invoke it fetches the fragment's
 * view model and launches a coroutine built from that model in the model's viewModelScope. The
 * Bundle itself is never read, and invoke returns Unit right after launch, without waiting for the
 * coroutine.
 */
package unnamed;

import android.os.Bundle;

import app.ui.shoppinglist.DeleteItemCoroutine;
import app.ui.shoppinglist.MoveToInventoryCoroutine;

import com.taldarel.ejuicemasterdiy.view.shoppinglist.ShoppingListItemFragment;
import com.taldarel.ejuicemasterdiy.view.shoppinglist.ShoppingListItemViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * A callback taking a Bundle. kind 0 starts DeleteItemCoroutine and kind 1 starts
 * MoveToInventoryCoroutine on the fragment's view model. holder must be the
 * ShoppingListItemFragment.
 */
public final class ShoppingListItemLambda extends Lambda<Object> implements Function1<Object, Object> {
    /**
     * Only 0 and 1 are handled; any other value reaches throw null and fails with a
     * NullPointerException.
     */
    public final int kind;
    /**
     * Cast to ShoppingListItemFragment on each invoke; another type fails with ClassCastException.
     */
    public final Object holder;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int kind = this.kind;
        if (kind != 0) {
            if (kind == 1) {
                // obj is declared Object, so a non-Bundle argument fails here with
                // ClassCastException even though the value is unused.
                Bundle bundle = (Bundle) obj;
                ShoppingListItemFragment fragment = (ShoppingListItemFragment) this.holder;
                ShoppingListItemViewModel model = fragment.getViewModel();
                // The coroutine object gets the model and a null second argument; viewModelScope
                // cancels it if the view model is cleared first.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(model), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new MoveToInventoryCoroutine(model, null));
                return kotlin.Unit.INSTANCE;
            }
            throw null;
        }
        Bundle bundle2 = (Bundle) obj;
        ShoppingListItemFragment fragment = (ShoppingListItemFragment) this.holder;
        ShoppingListItemViewModel model = fragment.getViewModel();
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(model), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DeleteItemCoroutine(model, null));
        return kotlin.Unit.INSTANCE;
    }

    public ShoppingListItemLambda(int kind, Object holder) {
        // Arity 1 for the Lambda base, matching the one argument.
        super(1);
        this.kind = kind;
        this.holder = holder;
    }
}
