/*
 * Declares a single method that receives a RecipeFragment to inject into.
 */
package app.recipe.edit;

import com.taldarel.ejuicemasterdiy.view.recipe.RecipeFragment;

public interface RecipeFragmentInjector {
    void inject(RecipeFragment recipeFragment);
}
