package app.recipe.edit

import com.taldarel.ejuicemasterdiy.db.entities.EJuiceRecipe
import com.taldarel.ejuicemasterdiy.view.recipe.RecipeActionsViewModel

/** set the category of the recipe and save it */
suspend fun updateRecipeCategory(recipe: EJuiceRecipe, viewModel: RecipeActionsViewModel, id: Long)
{
    // Mutates the passed recipe in place, then writes it back to the repository.
    recipe.category_id = id
    viewModel.repository.updateRecipe(recipe, false)
}
