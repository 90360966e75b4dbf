/*
 * Sends the item captured at bind time into the adapter's itemClicks relay on each tap of the row;
 * the clicked view itself is not used.
 */
package app.ui.shoppinglist;

import android.view.View;

import com.taldarel.ejuicemasterdiy.db.entities.ShoppingListItem;

public final class ShoppingListItemClickListener implements View.OnClickListener {
    public final ShoppingListItem item;
    public final ShoppingListAdapter adapter;

    @Override
    public final void onClick(View view) {
        adapter.itemClicks.accept(item);
    }

    public ShoppingListItemClickListener(ShoppingListItem item,
                                         ShoppingListAdapter adapter,
                                         DeleteSwipeViewHolder holder) {
        this.item = item;
        this.adapter = adapter;
    }
}
