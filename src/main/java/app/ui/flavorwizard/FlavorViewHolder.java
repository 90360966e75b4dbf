/*
 * Plain holder for a FlavorAdapter row; child views are looked up from itemView at each bind.
 */
package app.ui.flavorwizard;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class FlavorViewHolder
		extends RecyclerView.ViewHolder {
	public FlavorViewHolder(@NonNull final View itemView) {
		super(itemView);
	}
}
