/*
 * Sets the given sort criteria on the presenter's current category and stores the category. It
 * then gives the view the criteria and the category id while the scope is still active.
 */
package app.presentation

import com.taldarel.ejuicemasterdiy.db.entities.RecipesSortingCriteria
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class UpdateRecipesSortCriteriaCoroutine(private val presenter: CategoryPresenter, private val criteria: RecipesSortingCriteria) {
    suspend operator fun CoroutineScope.invoke() {
        // If no category is loaded yet, for example before ReloadRecipesListCoroutine has set one,
        // nothing is changed or stored.
        val category=presenter.category?:return
        category.recipesSortingCriteria=criteria
        presenter.model.updateCategory(category, false)
        if(isActive) {
            presenter.view.onSortingCriteriaChanged(criteria, category.id)
        }
    }
}

/**
 * Stores the sort criteria on the current category in the given scope; the form Java calls.
 */
suspend fun CoroutineScope.updateRecipesSortCriteria(presenter: CategoryPresenter, criteria: RecipesSortingCriteria) =
    with(UpdateRecipesSortCriteriaCoroutine(presenter, criteria)) { invoke() }
