/*
 * Component interface that FlavorWizardFragmentBase casts its component to, so it can inject a
 * FlavorWizardFragment.
 */
package app.ui.flavorwizard;

import androidx.annotation.NonNull;

import com.taldarel.ejuicemasterdiy.view.flavorwizard.FlavorWizardFragment;

public interface FlavorWizardInjector {
	void inject(@NonNull FlavorWizardFragment flavorWizardFragment);
}
