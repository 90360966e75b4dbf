package app.recipe.edit

import com.taldarel.ejuicemasterdiy.db.entities.EJuiceRecipe
import com.taldarel.ejuicemasterdiy.view.recipe.RecipeActionsViewModel

/** set the name of the recipe and save it */
suspend fun updateRecipeName(recipe: EJuiceRecipe, viewModel: RecipeActionsViewModel, text: String)
{
    // Overwrites the name unconditionally, even when unchanged, and always saves.
    recipe.name = text
    viewModel.repository.updateRecipe(recipe, false)
}
