/*
 * Copies the recipe into the view model, loads all categories from the repository and posts them
 * as a SingleEvent.
 */
package app.recipe.edit

import app.icons.SingleEvent
import com.taldarel.ejuicemasterdiy.db.entities.EJuiceRecipe
import com.taldarel.ejuicemasterdiy.view.recipe.RecipeActionsViewModel

/** initialize the view model */
suspend fun recipeActionsInit(viewModel: RecipeActionsViewModel, recipe: EJuiceRecipe)
{
    viewModel.recipe = recipe.copy()
    val categories = viewModel.repository.getAllCategories()
    viewModel.categoriesSource.setValue(SingleEvent(categories))
}
