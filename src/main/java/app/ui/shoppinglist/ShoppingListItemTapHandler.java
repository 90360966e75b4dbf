/*
 * Kotlin function taking a fragment result Bundle: it reads the position stored under the owner's
 * itemPositionKey, picks the item at that position from the adapter's current list and asks the
 * owner's shopping-list model to delete it. A null Bundle, a null list or a null entry leads to no
 * delete call.
 */
package app.ui.shoppinglist;

import android.os.Bundle;

import com.taldarel.ejuicemasterdiy.db.entities.ShoppingListItem;
import com.taldarel.ejuicemasterdiy.view.shoppinglist.ShoppingListFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ShoppingListItemTapHandler extends Lambda<Unit> implements Function1<Bundle, Unit> {
    public final ShoppingListFragment owner;

    @Override
    public Unit invoke(Bundle result) {
        if (result != null) {
            // The result carries the adapter position of the affected item.
            int position = result.getInt(owner.itemPositionKey);
            List<ShoppingListItem> items = owner.getAdapter().items;
            if (items != null) {
                // A missing key reads as 0, and a position past the end, e.g. 2 in a two-item
                // list, makes get throw rather than skip.
                ShoppingListItem item = items.get(position);
                if (item != null) {
                    owner.getShoppingListModel().deleteItem(item);
                }
            }
        }
        return Unit.INSTANCE;
    }

    public ShoppingListItemTapHandler(ShoppingListFragment owner) {
        super(1);
        this.owner = owner;
    }
}
