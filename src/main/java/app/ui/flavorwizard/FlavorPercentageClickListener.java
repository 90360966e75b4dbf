/*
 * Click handler for a MatchingAdapter row. It passes only the flavor name captured at bind time,
 * not its percentage, to the adapter's listener.
 */
package app.ui.flavorwizard;

import android.view.View;

import androidx.annotation.NonNull;

public final class FlavorPercentageClickListener implements View.OnClickListener {
	@NonNull
	public final MatchingAdapter adapter;

	@NonNull
	public final String flavor;

	public FlavorPercentageClickListener(
			@NonNull final MatchingAdapter adapter,
			@NonNull final String flavor) {
		this.adapter = adapter;
		this.flavor = flavor;
	}

	@Override
	public final void onClick(View view) {
		// The listener is read from the adapter when the click happens.
		adapter.listener.onFlavorSelected(flavor);
	}
}
