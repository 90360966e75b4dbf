/*
 * Reloads one category's recipe list. It fetches the category by id, stores it on the presenter
 * and opens it in the view, then runs one recipe query chosen by the category's sort criteria and
 * passes the list and its size to the view. Every branch except name sorting runs its query on the
 * IO dispatcher. The list is shown only while the scope is still active.
 */
package app.presentation

import app.model.CategoryByIdQuery
import app.model.getRecipesInCategoryBySortOrder
import app.model.recipesByLowerNicotine
import app.model.recipesByMostRecent
import app.model.RecipesByNicotineQuery
import app.model.RecipesByPgQuery
import app.model.RecipesByVgQuery
import com.taldarel.ejuicemasterdiy.db.entities.RecipesSortingCriteria
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

class ReloadRecipesListCoroutine(private val presenter: CategoryPresenter, private val categoryId: Long)  {
    suspend operator fun CoroutineScope.invoke() {
        // The presenter keeps this category, and UpdateRecipesSortCriteriaCoroutine later reads
        // and changes it.
        presenter.category = withContext(Dispatchers.IO) {
            CategoryByIdQuery(presenter.model, categoryId).execute()
        }
        presenter.view.openCategory(presenter.category!!)
        with(presenter.category!!){
            // Because this when is used as an expression and has no else branch, it must name
            // every RecipesSortingCriteria value, so a new criterion needs a branch here.
            var list= when (recipesSortingCriteria) {
                RecipesSortingCriteria.SORT_BY_NAME ->
                    presenter.model.getRecipesInCategoryByName(id)

                RecipesSortingCriteria.SORT_BY_HIGHER_VG->
                    withContext(Dispatchers.IO) {
                        RecipesByVgQuery(presenter.model, id).execute()
                    }

                RecipesSortingCriteria.SORT_BY_HIGHER_PG->
                    withContext(Dispatchers.IO) {
                        RecipesByPgQuery(presenter.model, id).execute()
                    }

                RecipesSortingCriteria.SORT_BY_HIGHEST_NIC->
                    withContext(Dispatchers.IO) {
                        RecipesByNicotineQuery(presenter.model, id).execute()
                    }

                RecipesSortingCriteria.SORT_BY_LOWEST_NIC->
                    withContext(Dispatchers.IO) {
                        recipesByLowerNicotine(presenter.model, id)
                    }

                RecipesSortingCriteria.SORT_BY_MORE_RECENT->
                    withContext(Dispatchers.IO) {
                        recipesByMostRecent(presenter.model, id)
                    }

                // SORT_MANUAL loads by category only, so the order is whatever that query yields, such
                // as the sortorder values written by SetRecipesSortOrderCoroutine.
                RecipesSortingCriteria.SORT_MANUAL ->
                    withContext(Dispatchers.IO) {
                        presenter.model.getRecipesInCategoryBySortOrder(id)
                    }
            }
            // If the scope was cancelled during the queries, the view gets neither the list nor
            // its count, though the category opened above stays shown.
            if (isActive) {
                presenter.view.showRecipes(list)
                presenter.view.setRecipesListNumber(list.size)
            }
        }
    }
}

/**
 * Reloads the recipes of the category in the given scope; the form Java and the fragment call.
 */
suspend fun CoroutineScope.reloadRecipesList(presenter: CategoryPresenter, categoryId: Long) =
    with(ReloadRecipesListCoroutine(presenter, categoryId)) { invoke() }
