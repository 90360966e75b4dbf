/*
 * Removes the given recipe by passing it to the view model's repository.
 */
package app.recipe.edit

import com.taldarel.ejuicemasterdiy.db.entities.EJuiceRecipe
import com.taldarel.ejuicemasterdiy.view.recipe.RecipeViewModel

/** delete the recipe */
suspend fun deleteRecipeFromViewModel(viewModel: RecipeViewModel, recipe: EJuiceRecipe)
{
    viewModel.repository.deleteRecipe(recipe)
}
