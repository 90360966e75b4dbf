/*
 * Forwards recipe list adapter events to the hosting list fragment. Drags go to the fragment's
 * item touch helper, and taps open the recipe through the presenter's view. Long presses show an
 * actions dialog for that recipe.
 */
package app.recipe.edit

import androidx.recyclerview.widget.RecyclerView
import com.taldarel.ejuicemasterdiy.db.entities.EJuiceRecipe
import com.taldarel.ejuicemasterdiy.view.recipe.RecipeActionsFragment
import com.taldarel.ejuicemasterdiy.view.recipe.RecipesListFragment

class RecipeListAdapterActions(val fragment: RecipesListFragment) : RecipeAdapter.RecipeListener {

    override fun onStartDrag(holder: RecyclerView.ViewHolder) {
        fragment.itemTouchHelper.startDrag(holder)
    }

    override fun onRecipeClicked(recipe: EJuiceRecipe) {
        fragment.presenter.view.openRecipe(recipe)
    }

    override fun onRecipeLongClicked(recipe: EJuiceRecipe) {
        // The recipe reaches the dialog as navigation args in a bundle. The "recipeActions" tag
        // names the dialog in the parent fragment manager.
        val args = RecipeActionsFragmentArgs(recipe)
        RecipeActionsFragment().apply {
            arguments = args.toBundle()
        }.show(fragment.parentFragmentManager, "recipeActions")
    }

}
