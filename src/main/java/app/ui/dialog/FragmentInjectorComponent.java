/*
 * Injection contract HiltFragmentBase casts its component to before filling a
 * RatePromptDialogFragment.
 */
package app.ui.dialog;

public interface FragmentInjectorComponent {
    void inject(RatePromptDialogFragment injectedFragment);
}
