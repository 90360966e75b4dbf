/*
 * Binds the shopping list to RecyclerView rows held in DeleteSwipeViewHolder and exposes row input
 * as two RxRelay streams. Each bind fills the notes marker, name, brand, flavor icon, amount and
 * tick state from one item, then attaches new listeners: a tap sends the item to itemClicks, and a
 * checkbox toggle sends an (item, checked) pair to checkedChanges. The items list is set from
 * outside, and a null list shows no rows.
 */
package app.ui.shoppinglist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.development.AppUtilsKt;
import app.icons.FlavorIcons;

import com.taldarel.ejuicemasterdiy.R;
import com.taldarel.ejuicemasterdiy.db.entities.ShoppingListItem;
import com.google.android.material.checkbox.MaterialCheckBox;

import java.util.List;

import kotlin.Pair;

public final class ShoppingListAdapter extends RecyclerView.Adapter<DeleteSwipeViewHolder> {

    public final com.jakewharton.rxrelay2.PublishRelay<ShoppingListItem> itemClicks;
    /**
     * Each emission pairs the bound item with the checkbox's new state, e.g. (item, true) when a
     * row is ticked.
     */
    public final com.jakewharton.rxrelay2.PublishRelay<Pair<ShoppingListItem, Boolean>> checkedChanges;

    public List<ShoppingListItem> items;
    public final Context context;

    public ShoppingListAdapter(Context context) {
        super();
        this.context = context;
        itemClicks = com.jakewharton.rxrelay2.PublishRelay.create();
        checkedChanges = com.jakewharton.rxrelay2.PublishRelay.create();
    }

    @Override
    public DeleteSwipeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_row_shopping_list_item, parent, false);
        return new DeleteSwipeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DeleteSwipeViewHolder holder, int position) {
        List<ShoppingListItem> items = this.items;
        if (items != null) {
            ShoppingListItem item = items.get(position);
            if (item != null) {
                View itemView = holder.itemView;
                ImageView ivNotes = itemView.findViewById(R.id.ivNotes);
                // getNotes() is dereferenced without a null check, so items must carry non-null
                // notes; an empty string hides the notes icon.
                ivNotes.setVisibility(item.getNotes().length() > 0 ? View.VISIBLE : View.GONE);
                TextView tvName = itemView.findViewById(R.id.tvName);
                tvName.setText(item.getName());
                TextView tvBrand = itemView.findViewById(R.id.tvBrand);
                AppUtilsKt.setTextOrHide(tvBrand, item.getBrand());
                ((ImageView) itemView.findViewById(R.id.ivIcon)).setImageResource(FlavorIcons.iconFor(item.getName()));
                TextView tvLastUpdate = itemView.findViewById(R.id.tvLastUpdate);
                tvLastUpdate.setText(item.amountAndUom());
                MaterialCheckBox cbTicked = itemView.findViewById(R.id.cbTicked);
                // Set before this bind's listener is attached, so restoring the stored state is
                // not reported through the new listener.
                cbTicked.setChecked(item.getTicked());

                cbTicked.setOnCheckedChangeListener(
                        new ShoppingListItemCheckListener(item, this, holder));
                holder.itemView.setOnClickListener(
                        new ShoppingListItemClickListener(item, this, holder));
            }
        }
    }

    @Override
    public int getItemCount() {
        List<ShoppingListItem> items = this.items;
        return items != null ? items.size() : 0;
    }

    /**
     * Dropping the checkbox listener on recycle stops the next bind's setChecked from emitting a
     * change for the row's previous item.
     */
    @Override
    public void onViewRecycled(DeleteSwipeViewHolder holder) {
        ((MaterialCheckBox) holder.itemView.findViewById(R.id.cbTicked)).setOnCheckedChangeListener(null);
    }

}
