package unnamed;

import android.os.Bundle;

import app.ui.shoppinglist.DeleteItemCoroutine;
import app.ui.shoppinglist.MoveToInventoryCoroutine;

import com.taldarel.ejuicemasterdiy.view.shoppinglist.ShoppingListItemFragment;
import com.taldarel.ejuicemasterdiy.view.shoppinglist.ShoppingListItemFragment$k;
import com.taldarel.ejuicemasterdiy.view.shoppinglist.ShoppingListItemViewModel;

import o.p.a.l_2;
import o.p.b.k_2;

/**
 * A callback taking a Bundle. kind 0 starts DeleteItemCoroutine and kind 1 starts
 * MoveToInventoryCoroutine on the fragment's view model. holder must be a
 * ShoppingListItemFragment$k.
 */
public final class ShoppingListItemLambda extends k_2 implements l_2<Bundle, o.l_2> {
    public final int kind;
    public final Object holder;

    @Override // o.p.a.l_2
    public final Object e(Object obj) {
        int kind = this.kind;
        if (kind != 0) {
            if (kind == 1) {
                Bundle bundle = (Bundle) obj;
                ShoppingListItemFragment fragment = ((ShoppingListItemFragment$k) this.holder).this$0;
                int marker = ShoppingListItemFragment.classInitMarker;
                ShoppingListItemViewModel model = fragment.getViewModel();
                m.a.r.a.D(k.i.b.e.w(model), null, null, new MoveToInventoryCoroutine(model, null), 3, null);
                return o.l_2.a;
            }
            // Kinds other than 0 and 1 throw NullPointerException.
            throw null;
        }
        // kind 0 is handled here, after the if block.
        Bundle bundle2 = (Bundle) obj;
        ShoppingListItemFragment fragment = ((ShoppingListItemFragment$k) this.holder).this$0;
        int marker = ShoppingListItemFragment.classInitMarker;
        ShoppingListItemViewModel model = fragment.getViewModel();
        m.a.r.a.D(k.i.b.e.w(model), null, null, new DeleteItemCoroutine(model, null), 3, null);
        return o.l_2.a;
    }

    public ShoppingListItemLambda(int kind, Object holder) {
        super(1);
        this.kind = kind;
        this.holder = holder;
    }
}
