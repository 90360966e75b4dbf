/*
 * Shows the recipes of one category in a RecyclerView and lets the user swipe a row to ask for
 * deletion or drag rows to reorder them. An ItemTouchHelper wraps a swipe callback built with this
 * fragment as its listener, and is attached to the list once the view exists. Activity-scoped
 * ViewModels deliver one-shot events, such as picker picks, choice-dialog buttons, sorting changes
 * and recipe-action results, and each is consumed by a handler object that is given this fragment.
 * `selectedRecipe` is the state those handlers share, and it survives recreation through the
 * saved-instance bundle. Every resume reloads the list through the presenter's coroutine scope,
 * and releasing a drag saves the new order the same way.
 */
package com.taldarel.ejuicemasterdiy.view.recipe

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taldarel.ejuicemasterdiy.R
import com.taldarel.ejuicemasterdiy.db.entities.EJuiceRecipe
import com.taldarel.ejuicemasterdiy.view.MainActivity
import com.taldarel.ejuicemasterdiy.view.dialog.ChoiceDialogViewModel
import com.taldarel.ejuicemasterdiy.view.picker.PickersViewModel
import com.google.android.material.floatingactionbutton.FloatingActionButton
import app.development.defaultRecipe
import app.development.ifIsDialogCode
import app.presentation.BasePresenter
import app.presentation.CategoryPresenter
import app.presentation.reloadRecipesList
import app.presentation.setRecipesSortOrder
import app.preferences.PreferenceStore
import app.calculator.view.SpacingItemDecoration
import app.recipe.edit.CopyRecipeToCalculatorNavigator
import app.recipe.edit.NewBatchNavigator
import app.recipe.edit.OpenCalculatorNavigator
import app.recipe.edit.PendingRecipeConsumer
import app.recipe.edit.RecipeChangedHandler
import app.recipe.edit.RecipeRemovedHandler
import app.recipe.edit.RecipeDeleteConfirmAction
import app.recipe.edit.RecipeSwipeCallback
import app.recipe.edit.RecipeAdapter
import app.recipe.edit.RecipesListArgs
import app.recipe.edit.RecipesListFragmentBase
import app.recipe.edit.RecipesListRefreshHandler
import app.recipe.edit.RecipesListReloadHandler
import app.recipe.edit.SortingCriteriaChangeHandler
import app.recipe.edit.SortingDialogArgs
import app.recipe.edit.ViewRecipeNavigator
import java.util.Collections
import java.util.Locale
import kotlinx.coroutines.launch

class RecipesListFragment : RecipesListFragmentBase(), View.OnClickListener,
	RecipeSwipeCallback.RecipeSwipeListener {

	// ViewModels
	//

	private val navArgs: RecipesListArgs by navArgs()
	/**
	 * Obtained with activityViewModels, so fragments and dialogs of the same activity reach this
	 * same instance and can post results here.
	 */
	val recipeActionsViewModel: RecipeActionsViewModel by activityViewModels()
	private val sortingCriteriaViewModel: RecipesSortingCriteriaViewModel by activityViewModels()
	val choiceDialogViewModel: ChoiceDialogViewModel by activityViewModels()
	private val pickersViewModel: PickersViewModel by activityViewModels()

	// Helpers
	//

	@JvmField var showDone = false
	/**
	 * The callback gets this fragment as its listener, so swipes and drags come back to
	 * onItemSwiped, moveItem and onDragReleased.
	 */
	private val touchCallback = RecipeSwipeCallback(this)
	val itemTouchHelper = ItemTouchHelper(touchCallback)
	/**
	 * Choice-dialog events are handled only when they carry this code, so dialogs opened by other
	 * screens on the shared ViewModel are ignored.
	 */
	@JvmField val requestCode: Int = 1000 // for choice dialog

	// Stored State
	//

	@JvmField var selectedRecipe: EJuiceRecipe? = null

	// Dependency Injection
	//

	lateinit var presenter: CategoryPresenter
	lateinit var preferenceManager: PreferenceStore

	// Lifecycle
	//

	override fun onSaveInstanceState(outState: Bundle) {
		// Keeps the selected recipe across recreation; onActivityCreated reads it back under the
		// same key.
		outState.putParcelable("recipeToDelete", selectedRecipe)
	}

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)

		// By this point onCreateView has run, so the list view can be found; if there is no view,
		// null is passed and no list is attached.
		itemTouchHelper.attachToRecyclerView(view?.findViewById(R.id.rvRecipes))

		// Observe
		//

		pickersViewModel.recipeEvents.observe(viewLifecycleOwner) { event ->
			event.consume(ViewRecipeNavigator(this))
		}

		// The red, blue and close buttons go to different handlers: pending-recipe consumer, list
		// refresh and list reload.
		choiceDialogViewModel.redEvent.observe(viewLifecycleOwner) { event ->
			event.ifIsDialogCode(requestCode, PendingRecipeConsumer(this))
		}

		choiceDialogViewModel.blueEvent.observe(viewLifecycleOwner) { event ->
			event.ifIsDialogCode(requestCode, RecipesListRefreshHandler(this))
		}

		choiceDialogViewModel.closeEvent.observe(viewLifecycleOwner) { event ->
			event.ifIsDialogCode(requestCode, RecipesListReloadHandler(this))
		}

		// observe any sorting criteria changes
		sortingCriteriaViewModel.criteria.observe(viewLifecycleOwner) { event ->
			event.consume(SortingCriteriaChangeHandler(this))
		}

		// Each recipe action result is consumed once by its own handler or navigator, which acts
		// through this fragment.
		recipeActionsViewModel.modifyResults.observe(viewLifecycleOwner) { event ->
			event.consume(OpenCalculatorNavigator(this))
		}

		recipeActionsViewModel.cloneResults.observe(viewLifecycleOwner) { event ->
			event.consume(CopyRecipeToCalculatorNavigator(this))
		}

		recipeActionsViewModel.renameResults.observe(viewLifecycleOwner) { event ->
			event.consume(RecipeChangedHandler(this))
		}

		recipeActionsViewModel.categoryResults.observe(viewLifecycleOwner) { event ->
			event.consume(RecipeRemovedHandler(this))
		}

		recipeActionsViewModel.mixResults.observe(viewLifecycleOwner) { event ->
			event.consume(NewBatchNavigator(this))
		}

		recipeActionsViewModel.deleteResults.observe(viewLifecycleOwner) { event ->
			event.consume(RecipeDeleteConfirmAction(this))
		}

		// Handle
		//

		// if state was saved, restore the previously selected recipe
		savedInstanceState?.getParcelable<EJuiceRecipe?>("recipeToDelete")?.let { recipeToRestore ->
			this.selectedRecipe = recipeToRestore
		}
	}

	override fun onResume() {
		super.onResume()

		val args = navArgs

		// Runs on every resume so edits made on other screens appear; the category id comes from
		// the navigation arguments.
		presenter.scope.launch {
			reloadRecipesList(presenter, args.categoryId)
		}
	}

	override fun onPause() {
		super.onPause()

		val mainActivity = requireActivity() as MainActivity
		val actionBar = mainActivity.supportActionBar

		// Clears any custom action-bar view this screen set, so it does not stay in place on the
		// next screen.
		actionBar?.customView = null
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}

	override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
		// `showDone` picks the menu. setShowDone calls invalidateOptionsMenu so that this runs
		// again with the new value.
		if (showDone) {
			activity?.menuInflater?.inflate(R.menu.categories_list_menu_showdone, menu)
		} else {
			activity?.menuInflater?.inflate(R.menu.recipes_list_menu, menu)
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View {
		// Inflate Layout
		//

		val inflatedView = inflater.inflate(R.layout.fragment_recipes_list, container, false)

		// Setup RecyclerView
		//

		val layoutManager = LinearLayoutManager(activity)

		val recyclerView = inflatedView.findViewById<RecyclerView>(R.id.rvRecipes)
		// The layout manager is set here, but no adapter is set in this method; setShowDone and
		// the other list methods cast the adapter to RecipeAdapter.
		recyclerView.layoutManager = layoutManager

		inflatedView.findViewById<RecyclerView>(R.id.rvRecipes)
			.addItemDecoration(SpacingItemDecoration(requireContext()))

		// Setup Listeners
		//

		val fabAdd = inflatedView.findViewById<FloatingActionButton>(R.id.fabAdd)
		// A tap on the add button goes to onClick, which opens the calculator with a default
		// recipe.
		fabAdd.setOnClickListener(this)

		return inflatedView
	}

	override fun getLifecycleHandler(): BasePresenter? {
		return presenter
	}

	// Methods
	//

	fun setShowDone(value: Boolean) {
		// Switches drag mode by setting dragEnabled on the adapter and rebinding every row. It
		// needs a view with a RecipeAdapter already set, or the cast throws.
		this.showDone = value

		val recyclerView = view?.findViewById<RecyclerView>(R.id.rvRecipes)

		val adapter = recyclerView?.adapter as RecipeAdapter
		adapter.dragEnabled = value
		adapter.notifyDataSetChanged()

		val activity = requireActivity()
		activity.invalidateOptionsMenu()
	}

	fun removeRecipe(removedRecipe: EJuiceRecipe) {
		val recyclerView = requireView().findViewById<RecyclerView>(R.id.rvRecipes)
		val adapter = recyclerView.adapter
		if (adapter is RecipeAdapter) {
			// Matches by id rather than by equality, so a recipe copy whose other fields changed
			// is still found; an id that is not in the list leaves the list unchanged.
			val position = adapter.recipes.indexOfFirst { category ->
				category.id == removedRecipe.id
			}
			if (position == -1) {
				return
			}

			adapter.recipes.removeAt(position)
			adapter.notifyItemRemoved(position)
		}
	}

	companion object {
		/** Alert the recycler view that a recipe has changed */
		fun notifyRecipeChanged(fragment: RecipesListFragment) {
			// Does nothing when no recipe is selected. Otherwise the row is found by equality with
			// the selected object and rebound.
			if (fragment.selectedRecipe == null) return

			val recyclerView = fragment.requireView().findViewById<RecyclerView>(R.id.rvRecipes)

			val adapter = recyclerView.adapter as RecipeAdapter
			val oldRecipeIndex = adapter.recipes.indexOf(fragment.selectedRecipe!!)
			adapter.notifyItemChanged(oldRecipeIndex)
		}
	}

	// Overrides
	//

	override fun onItemSwiped(position: Int) {
		val recyclerView = view?.findViewById<RecyclerView>(R.id.rvRecipes)

		// Only looks up the swiped row; the list is not changed here, and removal depends on what
		// the confirmation step does.
		val itemToDelete = (recyclerView?.adapter as RecipeAdapter).recipes[position]

		presenter.view.confirmDelete(itemToDelete)
	}

	/**
	 * Moves one element by swapping adjacent pairs, so the items in between shift by one. Example:
	 * [A,B,C,D] moving 1 to 3 gives [A,C,B,D] and then [A,C,D,B]. notifyItemMoved then animates
	 * the single move.
	 */
	override fun moveItem(from: Int, to: Int) {
		val recyclerView = view?.findViewById<RecyclerView>(R.id.rvRecipes)

		val adapter = recyclerView?.adapter as RecipeAdapter
		val listOfItem = adapter.recipes
		if (from < to) {
			for (i in from until to) {
				Collections.swap(listOfItem, i, i + 1)
			}
		} else {
			for (i in from downTo to + 1) {
				Collections.swap(listOfItem, i, i - 1)
			}
		}
		adapter.notifyItemMoved(from, to)
	}

	override fun onDragReleased() {
		val recyclerView = view?.findViewById<RecyclerView>(R.id.rvRecipes)

		val adapter = recyclerView?.adapter as RecipeAdapter

		// The whole list, in its current on-screen order, is passed to setRecipesSortOrder once
		// the drag ends, not after each step.
		val reorderedCategories = adapter.recipes

		presenter.scope.launch {
			setRecipesSortOrder(presenter, reorderedCategories)
		}
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		when (item.itemId) {
			// Search
			//
			R.id.menu_search_bar -> {
				val navController = findNavController()
				// Requires presenter.category to be loaded, or `!!` throws; the title is formatted
				// with the device's default locale.
				val title = String.format(Locale.getDefault(), "Search %s", presenter.category!!.name)
				val categoryId = presenter.category!!.id
				navController.navigate(R.id.action_toRecipePicker, bundleOf(
					"title" to title,
					"categoryId" to categoryId,
				))
			}

			// Done
			//
			R.id.menu_done -> {
				// Done leaves drag mode and switches the menu back.
				setShowDone(false)
			}

			R.id.menu_sort_recipes -> {
				val sortingCriteria = presenter.category!!.recipesSortingCriteria
				// The dialog opens with the category's current sorting criteria as its arguments.
				val dialogArgs = SortingDialogArgs(sortingCriteria)
				RecipesSortingCriteriaDialog()
					.apply { arguments = dialogArgs.toBundle() }
					.show(parentFragmentManager, "sortingCriteria")
			}
		}

		// Returns true for every item id, including ones not matched above, so the selection is
		// always reported as handled.
		return true
	}

	override fun onClick(view: View?) {
		val navController = findNavController()

		// Builds a new default recipe from the stored preferences for the current category and
		// opens the calculator with it; no flavor-wizard flavors are passed.
		val eJuiceRecipe = defaultRecipe(preferenceManager, presenter.category!!.id)
		navController.navigate(R.id.action_toCalculator, bundleOf(
			"eJuiceRecipe" to eJuiceRecipe,
			"flavorWizardFlavors" to null,
		))
	}
}
