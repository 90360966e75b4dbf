package app.recipe.edit

import com.taldarel.ejuicemasterdiy.db.entities.EJuiceRecipe
import com.taldarel.ejuicemasterdiy.view.recipe.RecipeViewModel

/** change the note of the recipe and save it, if it differs */
suspend fun changeRecipeNote(viewModel: RecipeViewModel, recipe: EJuiceRecipe, note: String)
{
    // Writes only on a real change, avoiding a repository update per unchanged note.
    if (recipe.note != note) {
        recipe.note = note
        viewModel.repository.updateRecipe(recipe, false)
    }
}
