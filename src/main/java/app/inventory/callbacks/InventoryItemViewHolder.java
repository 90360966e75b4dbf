/*
 * RecyclerView row holder that also provides swipe settings: a key built from the row view's hash
 * code and a spec that shows the delete icon.
 */
package app.inventory.callbacks;

import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.taldarel.ejuicemasterdiy.R;

import app.view.widgets.swipe.SwipeActionCallback.ItemSwipeSpecs;
import app.view.widgets.swipe.SwipeSpecsProvider;

public final class InventoryItemViewHolder extends RecyclerView.ViewHolder implements SwipeSpecsProvider {
    public InventoryItemViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public String getKey() {
        // The key belongs to the view object, so when the view is recycled for another item it
        // keeps the same key.
        return String.valueOf(this.itemView.hashCode());
    }

    @Override
    public ItemSwipeSpecs createSpecs() {
        // Context.getDrawable resolves the icon against the row view's context, so the icon
        // follows that context's theme.
        Drawable drawable = this.itemView.getContext().getDrawable(R.drawable.ic_delete);
        return new ItemSwipeSpecs(null, drawable, new Point(32, 32), 32);
    }
}
