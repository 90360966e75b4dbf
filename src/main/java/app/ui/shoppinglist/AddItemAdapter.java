/*
 * Lists shopping-list items in a RecyclerView so one can be picked, and turns taps into a stream
 * of items. The owner assigns items, and each bind fills one row from one item and attaches an
 * AddItemClickListener, which pushes that item into itemClicks for whoever has subscribed. Items
 * that report isInDatabase show the amount to buy and the add/remove icon, while the rest show
 * "Tap to add" and hide that icon.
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

import java.util.List;
import java.util.Locale;

public final class AddItemAdapter extends RecyclerView.Adapter<AddItemAdapter.AddItemViewHolder> {

    /**
     * PublishRelay keeps no replay, so only subscribers present at the moment of a tap receive the
     * item, and a relay has no error or completion event that could end the stream.
     */
    public final com.jakewharton.rxrelay2.PublishRelay<ShoppingListItem> itemClicks;
    /**
     * Reassigned from outside and never followed here by a notify call, so the caller must refresh
     * the adapter after setting it; null counts as zero rows.
     */
    public List<ShoppingListItem> items;
    public final Context context;

    public AddItemAdapter(Context context) {
        super();
        this.context = context;
        itemClicks = com.jakewharton.rxrelay2.PublishRelay.create();
    }

    @Override
    public AddItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_row_add_item_to_shopping_list_item,
                parent, false);
        return new AddItemViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(AddItemViewHolder holder, int position) {
        // Read once into a local so the null check and the get below see the same list.
        List<ShoppingListItem> items = this.items;
        if (items != null) {
            ShoppingListItem item = items.get(position);
            if (item != null) {
                View itemView = holder.itemView;
                TextView tvName = itemView.findViewById(R.id.tvName);
                tvName.setText(item.getName());
                TextView tvBrand = itemView.findViewById(R.id.tvBrand);
                AppUtilsKt.setTextOrHide(tvBrand, item.getBrand());
                ((ImageView) itemView.findViewById(R.id.ivIcon)).setImageResource(FlavorIcons.iconFor(item.getName()));
                TextView tvStatus = itemView.findViewById(R.id.tvStatus);
                String status;
                if (item.isInDatabase()) {
                    status = String.format(Locale.getDefault(), "To buy: %s", item.amountAndUom());
                } else {
                    status = "Tap to add";
                }
                tvStatus.setText(status);
                ImageView ivAddRemove = itemView.findViewById(R.id.ivAddRemove);
                ivAddRemove.setVisibility(!item.isInDatabase() ? View.GONE : View.VISIBLE);

                // A new listener is made on each bind so a recycled row reports the item it now
                // shows, not the one bound to it earlier.
                holder.itemView.setOnClickListener(new AddItemClickListener(holder, item));
            }
        }
    }

    @Override
    public int getItemCount() {
        List<ShoppingListItem> items = this.items;
        return items != null ? items.size() : 0;
    }

    public static final class AddItemViewHolder extends RecyclerView.ViewHolder {
        public final AddItemAdapter adapter;

        public AddItemViewHolder(AddItemAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
        }
    }

}
