/*
 * Declares the method that injects a WelcomeFragment's dependencies.
 */
package app.start.coroutines;

public interface WelcomeFragmentInjector {
    void inject(WelcomeFragment welcomeFragment);
}
