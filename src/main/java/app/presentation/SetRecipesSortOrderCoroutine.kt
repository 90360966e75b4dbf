package app.presentation

import app.model.UpdateAllRecipes
import com.taldarel.ejuicemasterdiy.db.entities.EJuiceRecipe
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SetRecipesSortOrderCoroutine(private val presenter: RecipesListPresenter, private val recipes: List<EJuiceRecipe>) {

    /**
     * Writes each recipe's list position as its sortorder, e.g. three recipes get 0, 1, 2, then
     * saves them all at once.
     */
    suspend operator fun invoke() {
        var i=0
        recipes.forEach { r->
            r.sortorder=i++
        }
        withContext(Dispatchers.IO) {
            UpdateAllRecipes(presenter.model, recipes)
        }
    }
}
