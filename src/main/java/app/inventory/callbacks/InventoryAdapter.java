/*
 * Shows inventory items from a paged list as rows with name, brand, flavor icon, amount and
 * last-updated time. The adapter does not act on clicks itself. Each bound row gets an
 * InventoryItemClickListener that pushes the row's item into updateRelay for subscribers to
 * handle. ITEM_CALLBACK drives the diffing: name plus brand decides whether two items are the same
 * row, and full equality decides whether the row must be redrawn.
 */
package app.inventory.callbacks;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;

import app.development.AppUtilsKt;
import app.icons.FlavorIcons;

import com.taldarel.ejuicemasterdiy.R;
import com.taldarel.ejuicemasterdiy.db.entities.InventoryItem;

import java.text.DateFormat;
import java.util.Arrays;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import com.jakewharton.rxrelay2.PublishRelay;

public final class InventoryAdapter
		extends PagedListAdapter<InventoryItem, InventoryItemViewHolder> {
	@NonNull
	public final Context context;

	@NonNull
	public final PublishRelay<InventoryItem> updateRelay;

	public InventoryAdapter(@NonNull final Context context) {
		super(ITEM_CALLBACK);
		this.context = context;
		PublishRelay<InventoryItem> relay = PublishRelay.create();
		this.updateRelay = relay;
	}

	@NonNull
	@Override
	public InventoryItemViewHolder onCreateViewHolder(
			@NonNull final ViewGroup parent,
			final int viewType) {
		View view = LayoutInflater.from(context)
				.inflate(R.layout.list_row_inventory_item, parent, false);
		return new InventoryItemViewHolder(view);
	}

	@Override
	public void onBindViewHolder(
			@NonNull final InventoryItemViewHolder holder,
			final int position) {
		InventoryItem invItem = getItem(position);
		// getItem can return null for a placeholder row whose page is not loaded yet. Such a row
		// is left showing whatever the recycled holder last displayed.
		if (invItem != null) {
			TextView tvName = holder.itemView
					.findViewById(R.id.tvName);
			tvName.setText(invItem.getName());
			TextView tvBrand = holder.itemView
					.findViewById(R.id.tvBrand);
			AppUtilsKt.setTextOrHide(tvBrand, invItem.getBrand());
			((ImageView) holder.itemView.findViewById(R.id.ivIcon))
					.setImageResource(FlavorIcons.iconFor(invItem.getName()));
			StringBuilder format = new StringBuilder();
			format.append("Last updated ");
			// Style 3 is DateFormat.SHORT for both date and time, formatted in the device's
			// default locale.
			DateFormat instance =
					DateFormat.getDateTimeInstance(3, 3, Locale.getDefault());
			format.append(instance.format(invItem.getLastUpdatedDate()));
			String format2 =
					String.format(format.toString(), Arrays.copyOf(new Object[0], 0));
			TextView tvAmount = holder.itemView
					.findViewById(R.id.tvAmount);
			tvAmount.setText(invItem.getAmountMl() + " ml");
			holder.itemView
					.findViewById(R.id.tvAmount)
					.setBackgroundResource(invItem.getAmountMl() < 5 ? R.drawable.error_element_bg_8_round : R.drawable.accent_element_bg_8_round);
			TextView tvLastUpdate = holder.itemView
					.findViewById(R.id.tvLastUpdate);
			tvLastUpdate.setText(format2);
			// A new listener is created on every bind, so a click reports the item now in this row
			// rather than one from an earlier bind of the recycled holder.
			holder.itemView.setOnClickListener(
					new InventoryItemClickListener(invItem, this, holder));
		}
	}

	@Override
	public long getItemId(int position) {
		InventoryItem element = getItem(position);
		// Unloaded placeholder rows report 0L here.
		return element != null ? element.getId() : 0L;
	}

	/**
	 * Id of the item shown at position, or null while that row is not loaded.
	 */
	public Long getItemIdAt(int position) {
		InventoryItem element = getItem(position);
		return element != null ? element.getId() : null;
	}

	/**
	 * Rebinds the row at position, for example to bring back a row swiped away but not deleted.
	 */
	public void refreshItemAt(int position) {
		// Because the diff callback treats a matching name and brand as the same row, rebinding in
		// place keeps the row at its position.
		notifyItemChanged(position);
	}

	public static final ItemDiffCallback ITEM_CALLBACK = new ItemDiffCallback();

	public static final class ItemDiffCallback extends DiffUtil.ItemCallback<InventoryItem> {
		@Override
		public boolean areItemsTheSame(
				@NonNull final InventoryItem oldItem,
				@NonNull final InventoryItem newItem) {
			// An item whose amount changed still counts as the same row, so it is updated in place
			// instead of being removed and inserted.
			return oldItem.sameNameAndBrandAs(newItem);
		}

		@Override
		public boolean areContentsTheSame(
				@NonNull final InventoryItem oldItem,
				@NonNull final InventoryItem newItem) {
			// Intrinsics.areEqual treats two nulls as equal and otherwise calls equals. A
			// difference here triggers a rebind.
			return Intrinsics.areEqual(oldItem, newItem);
		}

	}
}
