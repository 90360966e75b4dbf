/*
 * Forwards a row tap to the owning adapter's itemClicks relay, reached through the holder,
 * carrying the item captured when the row was bound; the clicked view is ignored.
 */
package app.ui.shoppinglist;

import android.view.View;

import com.taldarel.ejuicemasterdiy.db.entities.ShoppingListItem;

public final class AddItemClickListener implements View.OnClickListener {
    public final AddItemAdapter.AddItemViewHolder holder;
    public final ShoppingListItem item;

    @Override
    public final void onClick(View view) {
        holder.adapter.itemClicks.accept(item);
    }

    public AddItemClickListener(AddItemAdapter.AddItemViewHolder holder, ShoppingListItem item) {
        this.holder = holder;
        this.item = item;
    }
}
