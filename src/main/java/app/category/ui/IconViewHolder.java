/*
 * Plain holder for an icon cell; the adapter reaches the image through itemView, so nothing is
 * cached here.
 */
package app.category.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class IconViewHolder extends RecyclerView.ViewHolder {

    public IconViewHolder(View itemView) {
        super(itemView);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemView, "itemView");
    }
}
