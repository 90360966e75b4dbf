package app.category.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RowViewHolder extends RecyclerView.b0 {
    /**
     * Plain holder for a list row; binding is done by the adapter.
     */
    public RowViewHolder(View itemView) {
        super(itemView);
        o.p.b.j_2.e(itemView, "itemView");
    }
}
