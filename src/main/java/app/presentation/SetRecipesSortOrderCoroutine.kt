/*
 * Writes the list's current order into each recipe's sortorder, counting from 0, then saves all
 * the recipes together on the IO dispatcher.
 */
package app.presentation

import app.model.updateAllRecipes
import com.taldarel.ejuicemasterdiy.db.entities.EJuiceRecipe
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SetRecipesSortOrderCoroutine(private val presenter: CategoryPresenter, private val recipes: List<EJuiceRecipe>) {

    suspend operator fun invoke() {
        // Example: recipes A, B and C get sortorder 0, 1 and 2. An empty list sets nothing but
        // still calls updateAllRecipes.
        var i=0
        recipes.forEach { r->
            r.sortorder=i++
        }
        withContext(Dispatchers.IO) {
            presenter.model.updateAllRecipes(recipes)
        }
    }
}

/**
 * Stores the given order as the recipes' sort order; the form the fragment calls.
 */
suspend fun setRecipesSortOrder(presenter: CategoryPresenter, recipes: List<EJuiceRecipe>) =
    SetRecipesSortOrderCoroutine(presenter, recipes)()
