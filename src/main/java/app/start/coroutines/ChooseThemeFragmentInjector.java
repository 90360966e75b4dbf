/*
 * Declares the method that injects a ChooseThemeFragment's dependencies.
 */
package app.start.coroutines;

public interface ChooseThemeFragmentInjector {
    void inject(ChooseThemeFragment chooseThemeFragment);
}
