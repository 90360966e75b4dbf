/*
 * Launches a bulk shopping-list deletion when invoked with a Bundle. It reads the list fragment's
 * model at call time and starts either the delete-all or the delete-ticked coroutine in that
 * model's viewModelScope, depending on kind. The Bundle is cast but not read, and invoke returns
 * Unit as soon as the coroutine is launched, without waiting for it.
 */
package unnamed;

import android.os.Bundle;

import app.ui.shoppinglist.DeleteAllItemsContinuation;
import app.ui.shoppinglist.DeleteTickedItemsContinuation;

import com.taldarel.ejuicemasterdiy.view.shoppinglist.ShoppingListFragment;
import com.taldarel.ejuicemasterdiy.view.shoppinglist.ShoppingListViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * A callback taking a Bundle. kind 0 starts DeleteAllItemsContinuation and kind 1 starts
 * DeleteTickedItemsContinuation on the fragment's model. holder must be the ShoppingListFragment.
 */
public final class ShoppingListLambda extends Lambda<kotlin.Unit> implements Function1<Bundle, kotlin.Unit> {
    /**
     * Any value other than 0 and 1 reaches throw null, a NullPointerException.
     */
    public final int kind;
    /**
     * Cast to ShoppingListFragment on every invoke, so another type fails there with
     * ClassCastException.
     */
    public final Object holder;

    @Override // kotlin.jvm.functions.Function1
    public final kotlin.Unit invoke(Bundle obj) {
        int kind = this.kind;
        if (kind != 0) {
            if (kind == 1) {
                Bundle bundle = (Bundle) obj;
                ShoppingListFragment fragment = (ShoppingListFragment) this.holder;
                ShoppingListViewModel model = fragment.getShoppingListModel();
                // viewModelScope cancels the deletion if the view model is cleared before it
                // finishes; DEFAULT start schedules it immediately.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(model), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DeleteTickedItemsContinuation(model, null));
                return kotlin.Unit.INSTANCE;
            }
            throw null;
        }
        Bundle bundle2 = (Bundle) obj;
        ShoppingListFragment fragment = (ShoppingListFragment) this.holder;
        ShoppingListViewModel model = fragment.getShoppingListModel();
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(model), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DeleteAllItemsContinuation(model, null));
        return kotlin.Unit.INSTANCE;
    }

    public ShoppingListLambda(int kind, Object holder) {
        // Arity 1 for the Lambda base, matching the single Bundle parameter.
        super(1);
        this.kind = kind;
        this.holder = holder;
    }
}
