/*
 * Declares a single method that receives a RecipesListFragment to inject into.
 */
package app.recipe.edit;

import com.taldarel.ejuicemasterdiy.view.recipe.RecipesListFragment;

public interface RecipesListInjector {
    void inject(RecipesListFragment recipesListFragment);
}
