/*
 * Holds one inflated brand-row view for the RecyclerView; it has no fields, and the adapter looks
 * up child views by id on each bind.
 */
package app.catalog.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class BrandViewHolder
extends RecyclerView.ViewHolder {
    public BrandViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter((Object)itemView, (String)"itemView");
    }
}
