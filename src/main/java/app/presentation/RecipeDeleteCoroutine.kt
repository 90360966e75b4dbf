/*
 * Deletes a recipe from the presenter's category, removes it from the view and refreshes the shown
 * recipe count.
 */
package app.presentation

import com.taldarel.ejuicemasterdiy.db.entities.EJuiceRecipe
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

internal suspend fun CoroutineScope.deleteRecipeConfirmed(
    presenter: CategoryPresenter,
    recipe: EJuiceRecipe,
) {
    val ejuiceCategory = presenter.category ?: return
    presenter.model.deleteRecipe(recipe)
    if (isActive) {
        presenter.view.removeRecipe(recipe)
        // The count comes from a fresh query by category id, not from the view's list.
        presenter.model.getRecipesInCategoryByName(ejuiceCategory.id).also {
            presenter.view.setRecipesListNumber(it.size)
        }
    }
}
