/*
 * Click handler for a FlavorAdapter row. It reports the flavor name captured at bind time to the
 * adapter's FlavorSelectionListener.
 */
package app.ui.flavorwizard;

import android.view.View;

import androidx.annotation.NonNull;

public final class FlavorNameClickListener implements View.OnClickListener {
	@NonNull
	public final FlavorAdapter adapter;

	@NonNull
	public final String flavor;

	public FlavorNameClickListener(
			@NonNull final FlavorAdapter adapter,
			@NonNull final String flavor) {
		this.adapter = adapter;
		this.flavor = flavor;
	}

	@Override
	public final void onClick(View view) {
		// The listener is read from the adapter at click time, not copied when this handler is
		// built.
		adapter.listener.onFlavorSelected(flavor);
	}
}
