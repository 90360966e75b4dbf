/*
 * RecyclerView holder that adds nothing beyond holding the row view it is given.
 */
package app.mixing.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
