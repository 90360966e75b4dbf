package app.presentation

import app.model.CategoryByIdQuery
import app.model.RecipesByCategoryQuery
import app.model.RecipesByLowerNicotineJob
import app.model.RecipesByMostRecentJob
import app.model.RecipesByNicotineQuery
import app.model.RecipesByPgQuery
import app.model.RecipesByVgQuery
import com.taldarel.ejuicemasterdiy.db.entities.RecipesSortingCriteria
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

/**
 * Loads the category, reports it to the view, then loads its recipes in the order given by the
 * category's stored sorting criteria.
 */
class ReloadRecipesListCoroutine(private val presenter: RecipesListPresenter, private val categoryId: Long)  {
    suspend operator fun CoroutineScope.invoke() {
        presenter.category = withContext(Dispatchers.IO) {
            CategoryByIdQuery(presenter.model, categoryId)
        }
        // The category is assigned just above, so the non-null assertion only fails if the query
        // itself returns null.
        presenter.view.onCategorySelected(presenter.category!!)
        with(presenter.category!!){
            var list= when (recipesSortingCriteria) {
                RecipesSortingCriteria.NAME ->
                    presenter.model.getRecipesInCategoryByName(id)

                RecipesSortingCriteria.VG->
                    withContext(Dispatchers.IO) {
                        RecipesByVgQuery(presenter.model, id)
                    }

                RecipesSortingCriteria.PG->
                    withContext(Dispatchers.IO) {
                        RecipesByPgQuery(presenter.model, id)
                    }

                RecipesSortingCriteria.NICOTINE->
                    withContext(Dispatchers.IO) {
                        RecipesByNicotineQuery(presenter.model, id)
                    }

                RecipesSortingCriteria.NICOTINE_INCR->
                    withContext(Dispatchers.IO) {
                        RecipesByLowerNicotineJob(presenter.model, id)
                    }

                RecipesSortingCriteria.DATE_ADDED->
                    withContext(Dispatchers.IO) {
                        RecipesByMostRecentJob(presenter.model, id)
                    }

                // ADHOC loads by category only, so the order is whatever that query yields, such
                // as the sortorder values written by SetRecipesSortOrderCoroutine.
                RecipesSortingCriteria.ADHOC ->
                    withContext(Dispatchers.IO) {
                        RecipesByCategoryQuery(presenter.model, id)
                    }
            }
            // Skips view updates once the scope is cancelled, so a stale load cannot overwrite a
            // newer one.
            if (isActive) {
                presenter.view.onRecipesLoaded(list)
                // The position passed is the list size, e.g. 12 for twelve recipes.
                presenter.view.onPositionChanged(list.size)
            }
        }
    }
}
