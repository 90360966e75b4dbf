/*
 * Reruns the recipe search on the IO dispatcher and publishes the matches to recipeQueries.
 */
package app.picker.coroutines

import app.model.filterRecipes
import app.model.filterRecipesByCategory
import com.taldarel.ejuicemasterdiy.view.picker.RecipePickerViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun RecipePickerViewModel.filter() {
    // A zero lastEventTime means no category, so only the query filters; any other value is used
    // as the category id.
    val categoryId = lastEventTime.takeIf { it != 0L }

    val results = categoryId
        ?.let {
            withContext(Dispatchers.IO) {
                filterRecipesByCategory(model, query, categoryId)
            }
        } ?: withContext(Dispatchers.IO) {
            filterRecipes(model, query)
        }

    recipeQueries.value = results
}
