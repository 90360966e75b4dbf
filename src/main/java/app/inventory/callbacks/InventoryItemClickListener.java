/*
 * Forwards a click on an inventory row to the adapter's updateRelay, emitting the item captured
 * when the row was bound.
 */
package app.inventory.callbacks;

import android.view.View;

import androidx.annotation.NonNull;

import com.taldarel.ejuicemasterdiy.db.entities.InventoryItem;

public final class InventoryItemClickListener implements
		View.OnClickListener {
	@NonNull
	public final InventoryItem item;

	public final InventoryAdapter adapter;

	public InventoryItemClickListener(
			@NonNull final InventoryItem item,
			@NonNull final InventoryAdapter adapter,
			@NonNull InventoryItemViewHolder holder) {
		this.item = item;
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View view) {
		// Subscribers of updateRelay decide what the click does.
		this.adapter.updateRelay.accept(this.item);
	}
}
