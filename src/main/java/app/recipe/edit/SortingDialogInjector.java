/*
 * Declares a single method that receives a RecipesSortingCriteriaDialog to inject into.
 */
package app.recipe.edit;

import com.taldarel.ejuicemasterdiy.view.recipe.RecipesSortingCriteriaDialog;

public interface SortingDialogInjector {
    void inject(RecipesSortingCriteriaDialog recipesSortingCriteriaDialog);
}
