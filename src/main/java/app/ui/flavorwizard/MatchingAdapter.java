/*
 * Lists flavors with their match percentage, with each row showing the icon, the name and a
 * "Flavor match N%" label. A click goes through a FlavorPercentageClickListener to the same
 * FlavorSelectionListener type that FlavorAdapter uses, passing only the name. The list is held as
 * given, so changing it requires an adapter notify call.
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
import app.model.FlavorMatchPercentage;

import com.taldarel.ejuicemasterdiy.R;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Locale;

public final class MatchingAdapter
		extends RecyclerView.Adapter<FlavorPercentageViewHolder> {
	@NonNull
	public final Context context;

	@NonNull
	public final FlavorAdapter.FlavorSelectionListener listener;

	@NonNull
	public final List<FlavorMatchPercentage> flavors;

	public MatchingAdapter(
			@NonNull final Context context,
			@NonNull final FlavorAdapter.FlavorSelectionListener listener,
			@NonNull final List<FlavorMatchPercentage> flavors) {
		super();
		this.context = context;
		this.listener = listener;
		this.flavors = flavors;
	}

	@NonNull
	@Override
	public FlavorPercentageViewHolder onCreateViewHolder(
			@NonNull ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context)
				.inflate(R.layout.list_row_flavorwizard_percentage, parent, false);
		// Clipping to the outline keeps child views inside the row's background shape.
		view.setClipToOutline(true);
		return new FlavorPercentageViewHolder(view);
	}

	@Override
	public void onBindViewHolder(
			@NonNull FlavorPercentageViewHolder holder, final int position) {
		String name = flavors.get(position).name;
		// matchPercentage is treated as a fraction of 1 and scaled to a percentage below.
		float percentage = flavors.get(position).matchPercentage;

		((ImageView) holder.itemView.findViewById(R.id.ivIcon))
				.setImageResource(FlavorIcons.iconFor(name));
		TextView tvName = holder.itemView.findViewById(R.id.tvName);
		tvName.setText(name);

		TextView tvFlavorMatch = holder.itemView.findViewById(R.id.tvPercentage);
		// DecimalFormat rounds half-even by default. For example, 0.875 becomes 87.5 and then
		// "88", while 0.125 becomes 12.5 and then "12".
		String string = new DecimalFormat("0").format(percentage * 100);
		// "%%" prints a literal percent sign, giving text such as "Flavor match 88%".
		String format = String.format(Locale.getDefault(), "Flavor match %s%%", string);
		tvFlavorMatch.setText(format);

		holder.itemView.setOnClickListener(
				new FlavorPercentageClickListener(this, name));
	}

	@Override
	public int getItemCount() {
		return flavors.size();
	}
}
