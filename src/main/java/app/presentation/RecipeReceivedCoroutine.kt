/*
 * Fills the save dialog's category spinner for a recipe. It loads all categories onto the
 * presenter, sets an adapter over them, makes the dialog the selection listener and then
 * preselects the recipe's category. The presenter's view must be a SaveRecipeDialog whose dialog
 * view and activity are set.
 */
package app.presentation

import android.widget.Spinner
import app.category.ui.CategorySpinnerAdapter
import app.recipe.edit.SaveRecipeDialog
import com.taldarel.ejuicemasterdiy.R
import com.taldarel.ejuicemasterdiy.db.entities.EJuiceRecipe
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class RecipeReceivedCoroutine(private val presenter: RecipeSavePresenter, private val recipe: EJuiceRecipe) {
    suspend operator fun CoroutineScope.invoke() {
        presenter.categories = presenter.model.getAllCategories()
        // A cancelled scope stops here, after the categories are stored on the presenter but
        // before the dialog is touched.
        if (!isActive)
            return
        val v = presenter.view as SaveRecipeDialog
        val rows = presenter.categories!!
        val spinner = v.dialogView!!.findViewById<Spinner>(R.id.spCategory)
        spinner.adapter = CategorySpinnerAdapter(v.activity!!, rows)
        v.dialogView!!.findViewById<Spinner>(R.id.spCategory).onItemSelectedListener = v
        // Preselect the recipe's category, falling back to the first entry
        val i = presenter.categories!!.indexOfFirst { it.id == recipe.category_id }
        // Example: categories with ids 4, 7 and 9 and a category_id of 9 give index 2, which is
        // selected; an id not in the list gives -1 and row 0.
        if (i != -1) {
            v.dialogView!!.findViewById<Spinner>(R.id.spCategory).setSelection(i)
        } else {
            v.dialogView!!.findViewById<Spinner>(R.id.spCategory).setSelection(0)
        }

    }
}

/**
 * Loads the categories into the save dialog for the given recipe; the form the dialog calls.
 */
suspend fun CoroutineScope.recipeReceived(presenter: RecipeSavePresenter, recipe: EJuiceRecipe) =
    with(RecipeReceivedCoroutine(presenter, recipe)) { invoke() }
