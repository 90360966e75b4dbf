/*
 * Reports a checkbox toggle as an (item, isChecked) pair into the adapter's checkedChanges relay,
 * using the item captured at bind time; the button argument is not consulted. Unticking a row, for
 * example, sends (item, false).
 */
package app.ui.shoppinglist;

import android.widget.CompoundButton;

import com.taldarel.ejuicemasterdiy.db.entities.ShoppingListItem;

import kotlin.Pair;

public final class ShoppingListItemCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final ShoppingListItem item;
    public final ShoppingListAdapter adapter;

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        adapter.checkedChanges.accept(new Pair<>(item, isChecked));
    }

    public ShoppingListItemCheckListener(ShoppingListItem item, ShoppingListAdapter adapter,
                                         DeleteSwipeViewHolder holder) {
        this.item = item;
        this.adapter = adapter;
    }
}
