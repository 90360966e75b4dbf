/*
 * Injection contract HiltDialogFragmentBase casts its component to before filling a
 * TutorialDialogFragment.
 */
package app.ui.dialog;

import com.taldarel.ejuicemasterdiy.view.dialog.TutorialDialogFragment;

public interface TutorialDialogInjector {
    void inject(TutorialDialogFragment injectedFragment);
}
