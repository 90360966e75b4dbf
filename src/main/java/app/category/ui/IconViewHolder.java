package app.category.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class IconViewHolder extends RecyclerView.b0 {

    /**
     * Plain holder; the adapter finds child views itself when binding.
     */
    public IconViewHolder(View itemView) {
        super(itemView);
        o.p.b.j_2.e(itemView, "itemView");
    }
}
