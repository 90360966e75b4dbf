package app.recipe.edit

import com.taldarel.ejuicemasterdiy.db.entities.EJuiceRecipe
import com.taldarel.ejuicemasterdiy.view.recipe.RecipeViewModel

/** set the name of the recipe and save it */
suspend fun changeRecipeName(viewModel: RecipeViewModel, recipe: EJuiceRecipe, text: String)
{
    // Saves even when the new name equals the current one.
    recipe.name = text
    viewModel.repository.updateRecipe(recipe, false)
}
