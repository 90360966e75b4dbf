/*
 * Shows one recipe and handles its actions. onActivityCreated binds the RecipeViewModel's one-shot
 * events, listens for the delete confirmation on the activity-scoped ChoiceDialogViewModel, and
 * launches recipeInit, which fills viewModel.recipe. Until that has run, the action callbacks find
 * no recipe and do nothing. Name, category and note changes are saved on Dispatchers.IO. Modify,
 * clone and mix navigate with the recipe under "eJuiceRecipe".
 */
package com.taldarel.ejuicemasterdiy.view.recipe

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.recipe.edit.CategoriesHandler
import app.recipe.edit.NoteTextHandler
import app.recipe.edit.RecipeBundleHandler
import app.recipe.edit.RecipeFragmentArgs
import app.recipe.edit.RecipeFragmentBase
import app.recipe.edit.changeRecipeCategory
import app.recipe.edit.changeRecipeName
import app.recipe.edit.changeRecipeNote
import app.recipe.edit.recipeInit
import app.ui.dialog.ChoiceDialogFragmentArgs
import com.taldarel.ejuicemasterdiy.R
import com.taldarel.ejuicemasterdiy.db.entities.EJuiceCategory
import com.taldarel.ejuicemasterdiy.db.entities.EJuiceRecipe
import com.taldarel.ejuicemasterdiy.view.component.RecipeActionsView
import com.taldarel.ejuicemasterdiy.view.dialog.ChoiceDialogFragment
import com.taldarel.ejuicemasterdiy.view.dialog.ChoiceDialogViewModel
import app.development.ifIsDialogCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Details of one recipe: rename it, move it to another category, edit its note, delete it (after
 * a confirmation), open it in the calculator, or add its ingredients to the shopping list (menu).
 */
class RecipeFragment : RecipeFragmentBase(), RecipeActionsView.RecipeActionsListener {

    /**
     * Must differ from the other codes used on the shared dialog model, such as FlavorFragment's
     * 2001 and 2002.
     */
    private val requestDelete = 1000

    val viewModel: RecipeViewModel by viewModels()
    /**
     * Scoped to the activity, so it is the same instance ChoiceDialogFragment posts to.
     */
    private val choiceDialogViewModel: ChoiceDialogViewModel by activityViewModels()

    val args: RecipeFragmentArgs
        get() = RecipeFragmentArgs.fromBundle(requireArguments())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_recipe, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.title = args.recipe.name
        viewModel.categories.observe(viewLifecycleOwner) { it.consume(CategoriesHandler(this)) }
        viewModel.messages.observe(viewLifecycleOwner) { it.consume(NoteTextHandler(this)) }
        viewModel.deletedRecipe.observe(viewLifecycleOwner) { it.consume { findNavController().navigateUp() } }
        choiceDialogViewModel.redEvent.observe(viewLifecycleOwner) { event ->
            event.ifIsDialogCode(requestDelete, RecipeBundleHandler(this))
        }
        val recipe = args.recipe
        // Launched on viewModelScope, so it is not cancelled when the view is destroyed, only when
        // the ViewModel is cleared.
        viewModel.viewModelScope.launch { recipeInit(viewModel, recipe) }
    }

    // Set again on resume: the screen below may set its own title after this one was created.
    override fun onResume() {
        super.onResume()
        // Prefers the loaded recipe, whose name may have been changed here, over the one from the
        // arguments.
        activity?.title = viewModel.recipe?.name ?: args.recipe.name
    }

    // The note is saved when the screen is left.
    override fun onPause() {
        val recipe = viewModel.recipe
        val note = view?.findViewById<EditText>(R.id.etNotes)?.text?.toString()
        // Nothing is saved before recipeInit has set the recipe or once the view is gone.
        if (recipe != null && note != null) {
            // Launched on viewModelScope, so the save can finish after the screen has been left.
            viewModel.viewModelScope.launch(Dispatchers.IO) { changeRecipeNote(viewModel, recipe, note) }
        }
        super.onPause()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The navigation action id is reused as the menu item id, which onOptionsItemSelected
        // checks.
        menu.add(Menu.NONE, R.id.action_toAddToShoppingList, Menu.NONE, R.string.label_add_to_shopping_list)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning false lets other handlers process items that are not this one.
        if (item.itemId != R.id.action_toAddToShoppingList) return false
        val recipe = viewModel.recipe ?: args.recipe
        // The shopping-list screen reads the recipe under "recipe".
        findNavController().navigate(R.id.action_toAddToShoppingList, Bundle().apply { putParcelable("recipe", recipe) })
        return true
    }

    override fun onRecipeNameChanged(name: String) {
        val recipe = viewModel.recipe ?: return
        // The title changes at once, while the save runs in the background.
        activity?.title = name
        viewModel.viewModelScope.launch(Dispatchers.IO) { changeRecipeName(viewModel, recipe, name) }
    }

    override fun onCategorySelected(category: EJuiceCategory) {
        val recipe = viewModel.recipe ?: return
        viewModel.viewModelScope.launch(Dispatchers.IO) { changeRecipeCategory(viewModel, recipe, category.id) }
    }

    override fun onModifyRecipe() {
        val recipe = viewModel.recipe ?: return
        findNavController().navigate(R.id.calculatorFragment, recipeBundle(recipe), null)
    }

    override fun onCloneRecipe() {
        val recipe = viewModel.recipe ?: return
        // Example: "Mango" opens in the calculator as "Mango Clone" with id 0; the stored recipe
        // is not changed.
        val clone = recipe.copy(id = 0, name = recipe.name + " Clone")
        findNavController().navigate(R.id.calculatorFragment, recipeBundle(clone), null)
    }

    override fun onDeleteRecipe() {
        val dialogArgs = ChoiceDialogFragmentArgs(
            "Confirm",
            "Delete this recipe?",
            getString(R.string.no_wait),
            getString(R.string.yes),
            requestDelete,
            Bundle()
        ).toBundle()
        ChoiceDialogFragment().apply { arguments = dialogArgs }
            .show(requireActivity().supportFragmentManager, "confirmDelete")
    }

    override fun onMixItNow() {
        val recipe = viewModel.recipe ?: return
        findNavController().navigate(R.id.newBatchFragment, recipeBundle(recipe), null)
    }

    // The calculator and the new batch screen both take the recipe under "eJuiceRecipe".
    private fun recipeBundle(recipe: EJuiceRecipe) = Bundle().apply { putParcelable("eJuiceRecipe", recipe) }
}
