/*
 * Declares the method that injects an AddSampleRecipesFragment's dependencies.
 */
package app.start.coroutines;

public interface AddSampleRecipesFragmentInjector {
    void inject(AddSampleRecipesFragment addSampleRecipesFragment);
}
