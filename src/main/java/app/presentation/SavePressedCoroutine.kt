/*
 * Copies the presenter's name and category id onto its recipe. The recipe is updated when its id
 * is nonzero or added when its id is 0, and then the dialog's saveRecipe is called while the scope
 * is active. With no recipe on the presenter it returns at once.
 */
package app.presentation

import app.recipe.edit.SaveRecipeDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class SavePressedCoroutine(private val presenter: RecipeSavePresenter) {
    suspend operator fun CoroutineScope.invoke() {
        val rcp = presenter.recipe ?: return
        rcp.name = presenter.name!!
        rcp.category_id = presenter.id!!
        if (rcp.id != 0L) {
            presenter.model.updateRecipe(rcp, true)
        } else {
            presenter.model.addNewRecipe(rcp)
        }
        if (isActive) {
            (presenter.view as SaveRecipeDialog).saveRecipe()
        }
    }
}

/**
 * Stores the recipe of the save dialog; the form the dialog calls.
 */
suspend fun CoroutineScope.savePressed(presenter: RecipeSavePresenter) =
    with(SavePressedCoroutine(presenter)) { invoke() }
