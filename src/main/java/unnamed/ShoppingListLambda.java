package unnamed;

import android.os.Bundle;

import app.ui.shoppinglist.DeleteAllItemsContinuation;
import app.ui.shoppinglist.DeleteTickedItemsContinuation;

import com.taldarel.ejuicemasterdiy.view.shoppinglist.ShoppingListFragment;
import com.taldarel.ejuicemasterdiy.view.shoppinglist.ShoppingListFragment$e;
import com.taldarel.ejuicemasterdiy.view.shoppinglist.ShoppingListViewModel;

import o.p.a.l_2;
import o.p.b.k_2;

/**
 * A callback taking a Bundle. kind 0 starts DeleteAllItemsContinuation and kind 1 starts
 * DeleteTickedItemsContinuation on the fragment's model. holder must be a ShoppingListFragment$e.
 */
public final class ShoppingListLambda extends k_2 implements l_2<Bundle, o.l_2> {
    public final int kind;
    public final Object holder;

    @Override // o.p.a.l_2
    public final Object e(Object obj) {
        int kind = this.kind;
        if (kind != 0) {
            if (kind == 1) {
                Bundle bundle = (Bundle) obj;
                ShoppingListFragment fragment = ((ShoppingListFragment$e) this.holder).this$0;
                int marker = ShoppingListFragment.classInitMarker;
                ShoppingListViewModel model = fragment.getShoppingListModel();
                m.a.r.a.D(k.i.b.e.w(model), null, null, new DeleteTickedItemsContinuation(model, null), 3, null);
                return o.l_2.a;
            }
            // Kinds other than 0 and 1 throw NullPointerException.
            throw null;
        }
        // kind 0 is handled here, after the if block.
        Bundle bundle2 = (Bundle) obj;
        ShoppingListFragment fragment = ((ShoppingListFragment$e) this.holder).this$0;
        int marker = ShoppingListFragment.classInitMarker;
        ShoppingListViewModel model = fragment.getShoppingListModel();
        m.a.r.a.D(k.i.b.e.w(model), null, null, new DeleteAllItemsContinuation(model, null), 3, null);
        return o.l_2.a;
    }

    public ShoppingListLambda(int kind, Object holder) {
        super(1);
        this.kind = kind;
        this.holder = holder;
    }
}
