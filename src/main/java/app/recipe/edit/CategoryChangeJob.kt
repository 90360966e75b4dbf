package app.recipe.edit

import com.taldarel.ejuicemasterdiy.db.entities.EJuiceRecipe
import com.taldarel.ejuicemasterdiy.view.recipe.RecipeViewModel

/** change the category of the recipe and save it, if it differs */
suspend fun changeRecipeCategory(viewModel: RecipeViewModel, recipe: EJuiceRecipe, categoryId: Long)
{
    // Skips the repository write when the category is unchanged.
    if (recipe.category_id != categoryId) {
        recipe.category_id = categoryId
        viewModel.repository.updateRecipe(recipe, false)
    }
}
