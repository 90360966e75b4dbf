/*
 * Row holder for a swipeable list item. It supplies swipe specs showing the delete icon and uses
 * its item view's hashCode, as a string, for its key.
 */
package app.ui.shoppinglist;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.view.widgets.swipe.SwipeActionCallback;
import app.view.widgets.swipe.SwipeSpecsProvider;

import com.taldarel.ejuicemasterdiy.R;

public final class DeleteSwipeViewHolder extends RecyclerView.ViewHolder implements SwipeSpecsProvider {
    @Override
    public SwipeActionCallback.ItemSwipeSpecs createSpecs() {
        View view = this.itemView;
        Context context = view.getContext();
        Object backgroundColor = androidx.core.content.ContextCompat.class;
        Drawable icon = context.getDrawable(R.drawable.ic_delete);
        // Specs are built fresh on each call from the delete drawable, with null as the first
        // value, a 32 by 32 Point and 32.
        return new SwipeActionCallback.ItemSwipeSpecs(null, icon, new Point(32, 32), 32);
    }

    @Override
    public String getKey() {
        return String.valueOf(this.itemView.hashCode());
    }

    public DeleteSwipeViewHolder(View itemView) {
        super(itemView);
    }
}
