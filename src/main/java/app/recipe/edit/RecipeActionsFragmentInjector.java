/*
 * Injection entry point for the recipe-actions screen, called once from RecipeActionsFragmentBase.
 */
package app.recipe.edit;

import com.taldarel.ejuicemasterdiy.view.recipe.RecipeActionsFragment;

public interface RecipeActionsFragmentInjector {
    void inject(RecipeActionsFragment recipeActionsFragment);
}
