/*
 * Kotlin function taking a fragment result Bundle: it reads the row position stored under the
 * owner's itemPositionKey and redraws that row without changing any data. A null Bundle is
 * ignored; a missing key reads as 0, so row 0 is redrawn.
 */
package app.ui.shoppinglist;

import android.os.Bundle;

import com.taldarel.ejuicemasterdiy.view.shoppinglist.ShoppingListFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ItemDismissHandler extends Lambda<Unit> implements Function1<Bundle, Unit> {
    public final ShoppingListFragment owner;

    @Override
    public Unit invoke(Bundle result) {
        if (result != null) {
            int itemPosition = result.getInt(owner.itemPositionKey);
            owner.getAdapter().notifyItemChanged(itemPosition);
        }
        return Unit.INSTANCE;
    }

    public ItemDismissHandler(ShoppingListFragment owner) {
        super(1);
        this.owner = owner;
    }
}
