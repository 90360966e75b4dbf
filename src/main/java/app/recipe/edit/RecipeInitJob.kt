/*
 * Copies the recipe into the view model, loads all categories from the repository, then posts the
 * categories and the recipe's note as separate SingleEvents.
 */
package app.recipe.edit

import app.icons.SingleEvent
import com.taldarel.ejuicemasterdiy.db.entities.EJuiceRecipe
import com.taldarel.ejuicemasterdiy.view.recipe.RecipeViewModel

/** initialize the view model */
suspend fun recipeInit(viewModel: RecipeViewModel, recipe: EJuiceRecipe)
{
    viewModel.recipe = recipe.copy()
    val categories = viewModel.repository.getAllCategories()
    viewModel.categories.setValue(SingleEvent(categories))
    val note = recipe.note
    viewModel.messages.setValue(SingleEvent(note))
}
