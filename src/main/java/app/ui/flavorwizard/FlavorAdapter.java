/*
 * Lists flavor names from a fixed list, with each row showing the flavor's icon and name. A click
 * on a row goes through a FlavorNameClickListener to the FlavorSelectionListener given to the
 * constructor, which receives the row's name. MatchingAdapter reports its clicks through the same
 * listener interface.
 */
package app.ui.flavorwizard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.icons.FlavorIcons;

import com.taldarel.ejuicemasterdiy.R;

import java.util.List;

public final class FlavorAdapter
		extends RecyclerView.Adapter<FlavorViewHolder> {
	@NonNull
	public final Context context;

	@NonNull
	public final FlavorSelectionListener listener;

	@NonNull
	public final List<String> flavors;

	public FlavorAdapter(
			@NonNull final Context context,
			@NonNull final FlavorSelectionListener listener,
			@NonNull final List<String> flavors) {
		super();
		this.context = context;
		this.listener = listener;
		// The list is stored as given. getItemCount and onBindViewHolder read it directly, so any
		// change to it needs an adapter notify call.
		this.flavors = flavors;
	}

	@NonNull
	@Override
	public FlavorViewHolder onCreateViewHolder(
			@NonNull final ViewGroup parent,
			final int viewType) {
		View view = LayoutInflater.from(context)
				.inflate(R.layout.list_row_flavorwizard, parent, false);
		// Clipping to the outline stops child views from drawing outside the row's background
		// shape.
		view.setClipToOutline(true);
		return new FlavorViewHolder(view);
	}

	@Override
	public void onBindViewHolder(
			@NonNull final FlavorViewHolder holder,
			final int position) {
		// The same name sets the row's icon, its label and the value its click reports.
		String name = flavors.get(position);
		((ImageView) holder.itemView.findViewById(R.id.ivIcon))
				.setImageResource(FlavorIcons.iconFor(name));
		TextView tvName = holder.itemView
				.findViewById(R.id.tvName);
		tvName.setText(name);
		holder.itemView.setOnClickListener(
				new FlavorNameClickListener(this, name));
	}

	@Override
	public int getItemCount() {
		return flavors.size();
	}

	/**
	 * Implemented by the screen using the adapter. Both FlavorAdapter and MatchingAdapter call it
	 * with only the flavor name.
	 */
	public interface FlavorSelectionListener {
		void onFlavorSelected(@NonNull String flavor);
	}
}
