/*
 * Plain holder for a MatchingAdapter row; the adapter finds child views through itemView on every
 * bind.
 */
package app.ui.flavorwizard;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class FlavorPercentageViewHolder
		extends RecyclerView.ViewHolder {
	public FlavorPercentageViewHolder(@NonNull final View itemView) {
		super(itemView);
	}
}
