/*
 * Component contract that injects dependencies into a ChoiceDialogFragment instance.
 */
package app.ui.dialog;

import com.taldarel.ejuicemasterdiy.view.dialog.ChoiceDialogFragment;

public interface ChoiceDialogFragmentInjector
{
    void injectChoiceDialogFragment(ChoiceDialogFragment choiceDialogFragment);
}
