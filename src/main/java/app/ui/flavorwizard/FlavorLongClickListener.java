/*
 * Handles a long press on a flavor already chosen in the flavor wizard. It removes the flavor from
 * the presenter's chosen set, takes its icon out of the chosen-flavors row and reloads the list.
 * If flavors remain chosen it asks for matching percentages, and if none remain it reloads the
 * full flavor list. It reaches the presenter through the fragment's presenter field and the
 * fragment again through presenter.view, casting both.
 */
package app.ui.flavorwizard;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.presentation.FlavorWizardPresenter;
import app.recipe.callbacks.SortCallback;

import com.taldarel.ejuicemasterdiy.R;
import com.taldarel.ejuicemasterdiy.view.flavorwizard.FlavorWizardFragment;

import kotlin.text.StringsKt;

public final class FlavorLongClickListener implements View.OnLongClickListener {

	@NonNull
	public final FlavorWizardFragment fragment;

	@NonNull
	public final String flavor;

	public FlavorLongClickListener(
			@NonNull final FlavorWizardFragment fragment,
			@NonNull final String flavor) {
		this.fragment = fragment;
		this.flavor = flavor;
	}

	@Override
	public final boolean onLongClick(View view) {
		SortCallback presenterCallback = fragment.presenter;

		String flavor = this.flavor;
		// fragment.presenter is declared as SortCallback, so this cast throws if it holds anything
		// other than a FlavorWizardPresenter.
		FlavorWizardPresenter presenter = (FlavorWizardPresenter) presenterCallback;
		presenter.flavorsSoFar.remove(flavor);
		FlavorWizardFragment wizard = ((FlavorWizardFragment) presenter.view);
		View root = wizard.getView();
		// With no view, icon removal is skipped, but the chosen set is still updated and the
		// reload still runs.
		if (root != null) {
			// Drop the flavor's icon from the chosen row and hide the row once it is empty
			ViewGroup flavorIcons = ((ConstraintLayout) root.findViewById(R.id.clAlreadyChosen))
					.findViewById(R.id.llFlavorsIcons);
			// Icons are tagged with the capitalized flavor name, so a long press on "vanilla"
			// removes the child tagged "Vanilla".
			flavorIcons.removeView(((ConstraintLayout) root.findViewById(R.id.clAlreadyChosen))
					.findViewById(R.id.llFlavorsIcons).findViewWithTag(StringsKt.capitalize(flavor)));
			ViewGroup remainingIcons = ((ConstraintLayout) root.findViewById(R.id.clAlreadyChosen))
					.findViewById(R.id.llFlavorsIcons);
			if (remainingIcons.getChildCount() == 0) {
				ViewGroup alreadyChosen = root.findViewById(R.id.clAlreadyChosen);
				alreadyChosen.setVisibility(View.GONE);
			}
		}
		// The loading state is shown before either load starts, on both branches.
		wizard.showLoading();
		if (!presenter.flavorsSoFar.isEmpty()) {
			presenter.loadMatchingPercentages();
		} else {
			presenter.loadFlavors();
		}

		// Returning true consumes the long press, so no ordinary click is delivered after it.
		return true;
	}
}
