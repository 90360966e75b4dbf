/*
 * Injection contract a component implements to fill the dependencies of an OkOnlyDialogFragment.
 */
package app.ui.dialog;

import com.taldarel.ejuicemasterdiy.view.dialog.OkOnlyDialogFragment;

public interface OkOnlyDialogInjector {
    void inject(OkOnlyDialogFragment injectedFragment);
}
