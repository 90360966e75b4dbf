/*
 * Row holder for the batch list that also supplies swipe settings to SwipeActionCallback: the
 * delete icon, no background colour, a 32 by 32 point and a size of 32.
 */
package app.batch;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.taldarel.ejuicemasterdiy.R;

import app.view.widgets.swipe.SwipeActionCallback;
import app.view.widgets.swipe.SwipeSpecsProvider;

public final class BatchRowViewHolder extends RecyclerView.ViewHolder implements SwipeSpecsProvider {
    @Override
    public String getKey() {
        // The key is the row view's identity hash as text. It stays the same across rebinds of
        // this holder, because the itemView is reused.
        return String.valueOf(this.itemView.hashCode());
    }

    @Override
    public SwipeActionCallback.ItemSwipeSpecs createSpecs() {
        View view = this.itemView;
        Context context = view.getContext();
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_delete);
        Point point = new Point(32, 32);
        Integer size = 32;
        // The ColorDrawable argument is null, so no background colour is given. The icon is
        // fetched again on each call.
        SwipeActionCallback.ItemSwipeSpecs specs = new SwipeActionCallback.ItemSwipeSpecs((ColorDrawable)null, drawable, point, size);
        return specs;
    }

    public BatchRowViewHolder(View itemView) {
        super(itemView);
    }
}
