/*
 * Shows the e-juice categories as a two-column grid and turns user actions into navigation,
 * dialogs and presenter calls. Actions come from the floating buttons, the options menu, row
 * clicks and long clicks. The presenter is asked for categories in onActivityCreated, and a list
 * handed to bindCategories replaces the adapter each time. The category editor, the actions sheet
 * and the choice dialog report back through activity-scoped view models, whose events this
 * fragment observes and handles through each event's consume call. Edit mode is switched with
 * setEditMode, and the options menu is invalidated after each switch so onCreateOptionsMenu
 * inflates the menu that matches the adapter's selectionMode.
 */
package com.taldarel.ejuicemasterdiy.view.category

import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taldarel.ejuicemasterdiy.R
import app.recipe.callbacks.CategoryCallback
import app.recipe.callbacks.RecipeCallback
import com.taldarel.ejuicemasterdiy.db.entities.EJuiceCategory
import app.development.defaultRecipe
import app.development.ifIsDialogCode
import app.model.EJuiceModel
import app.preferences.PreferenceStore
import app.presentation.BasePresenter
import app.icons.RemoveAdsStore
import app.category.ui.CategoryAdapter.CategoryListener
import app.category.ui.CategoryAdapter
import app.category.ui.BaseCategoriesListFragment
import app.category.ui.CategoryActionsFragmentArgs
import app.category.ui.EditCategoryFragmentArgs
import app.category.ui.FadeInUpdateListener
import app.category.ui.FadeOutUpdateListener
import app.category.ui.HideHandleListener
import app.category.ui.ShowHandleListener
import app.category.ui.SelectCategoryLambda
import app.category.ui.NavigateToRecipeLambda
import app.category.ui.AddCategoryLambda
import app.category.ui.UpdateCategoryLambda
import com.taldarel.ejuicemasterdiy.view.dialog.ChoiceDialogViewModel
import com.taldarel.ejuicemasterdiy.view.picker.PickersViewModel
import com.taldarel.ejuicemasterdiy.view.product.ProductsActivity
import com.github.clans.fab.FloatingActionButton
import com.github.clans.fab.FloatingActionMenu
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class CategoriesListFragment : BaseCategoriesListFragment(), RecipeCallback, CategoryListener {
    /**
     * Must be set before onActivityCreated, which calls loadCategories on it. getLifecycleHandler
     * casts it to BasePresenter, so the object must be one or that call throws ClassCastException.
     */
    lateinit var presenter: CategoryCallback

    /**
     * Handed to every CategoryAdapter built in bindCategories, so it must be set before the first
     * list arrives.
     */
    lateinit var model: EJuiceModel

    lateinit var preferenceManager: PreferenceStore

    /**
     * Read twice: its state stream drives menu invalidation from onStart, and isAdsRemoved hides
     * the products menu item.
     */
    lateinit var premiumBought: RemoveAdsStore

    /**
     * Holds the premium-state subscription made in onStart; it is disposed in onDestroy.
     */
    private var disposable: Disposable? = null

    /**
     * Stays null until bindCategories first runs. setEditMode, onCreateOptionsMenu and the confirm
     * observer all accept a null adapter.
     */
    @JvmField var adapter: CategoryAdapter? = null

    private val categoryActionsViewModel by activityViewModels<CategoryActionsViewModel>()
    private val pickersViewModel by activityViewModels<PickersViewModel>()
    /**
     * Public so other code can set it. When it is null, deleteSelectedCategory does nothing.
     */
    @JvmField var selectedCategory: EJuiceCategory? = null
    private val choiceDialogViewModel by activityViewModels<ChoiceDialogViewModel>()
    /**
     * The choice dialog's red event triggers a deletion only when it carries this code.
     */
    val dialogRequestCode = 1000


    fun openNewRecipe() {
        // The recipe editor opens with a default recipe built from preferences, and
        // flavorWizardFlavors is passed explicitly as null.
        findNavController().navigate(
            R.id.action_newRecipeFromCategories,
            bundleOf(
                "eJuiceRecipe" to defaultRecipe(preferenceManager, 0L),
                "flavorWizardFlavors" to null
            )
        )
    }

    override fun getLifecycleHandler(): BasePresenter =
        presenter as BasePresenter



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.fragment_categories_list, container, false)

        val listView = view.findViewById<RecyclerView>(R.id.rvCategories)
        listView.layoutManager = GridLayoutManager(activity, 2)

        view.findViewById<FloatingActionButton>(R.id.fabAddCategory).setOnClickListener {
            // NO_ID (-1) tells the editor to create a category rather than load one.
            openEditCategory(CategoriesListFragment.NO_ID)
        }

        view.findViewById<FloatingActionButton>(R.id.fabAddRecipe).setOnClickListener {
            // Closes the FAB menu with animation before navigating, so the menu is not left open.
            view.findViewById<FloatingActionMenu>(R.id.fabMenu).close(true)
            openNewRecipe()
        }

        view.findViewById<FloatingActionButton>(R.id.fabAddMix).setOnClickListener {
            view.findViewById<FloatingActionMenu>(R.id.fabMenu).close(true)
            findNavController().navigate(R.id.action_toBatches, bundleOf())
            // Two navigations in a row: the batches screen opens first and the recipe picker is
            // stacked on top of it.
            findNavController().navigate(R.id.action_toRecipePicker, bundleOf())
        }

        view.findViewById<FloatingActionButton>(R.id.fabAddShoppingListItem).setOnClickListener {
            view.findViewById<FloatingActionMenu>(R.id.fabMenu).close(true)
            findNavController().navigate(R.id.action_toShoppingList, bundleOf())
            // Same pattern as for batches. The item editor opens above the shopping list with name
            // and brand editable, both empty, and inventory adding not forced off.
            findNavController().navigate(
                R.id.action_toShoppingListItem, bundleOf(
                    "allowNameAndBrandModify" to true,
                    "name" to null,
                    "brand" to null,
                    "forceNoAddToInventory" to false
                )
            )
        }

        return view
    }

    fun bindCategories(categories: List<EJuiceCategory>) {
        // If the view is already gone, view is null and the categories are dropped.
        view?.apply {
            val context = requireActivity().applicationContext
            // The adapter gets its own mutable copy, so reordering rows does not touch the
            // caller's list.
            val mutableList = categories.toMutableList()
            val eventListener = this@CategoriesListFragment
            val rvCategories = findViewById<RecyclerView>(R.id.rvCategories)
            // A new adapter is built on every call. Any selectionMode and boundHolders of the
            // previous adapter are lost, and scheduleLayoutAnimation replays the grid's entry
            // animation.
            adapter = CategoryAdapter(context, mutableList, eventListener, rvCategories, model)
            findViewById<RecyclerView>(R.id.rvCategories).adapter = adapter
            findViewById<RecyclerView>(R.id.rvCategories).scheduleLayoutAnimation()
        }
    }

    fun openEditCategory(categoryId: Long) {
        val fragment = EditCategoryFragment()
        fragment.arguments = EditCategoryFragmentArgs(categoryId).toBundle()
        // Shown as a dialog on the activity's fragment manager. Its result comes back through
        // confirmEvent or dismissEvent.
        fragment.show(requireActivity().supportFragmentManager, "editCategory")
        view?.findViewById<FloatingActionMenu>(R.id.fabMenu)?.close(true)
    }

    override fun onCategoriesReordered(categories: List<EJuiceCategory>) {
        // The new order is only forwarded. Persisting it is up to the presenter.
        presenter.onCategoriesReordered(categories)
    }

    fun setEditMode(enabled: Boolean) {
        // Without an adapter this returns early, so the FAB menu's visibility is not changed
        // either.
        val adapter = this.adapter ?: return
        adapter.selectionMode = enabled

        // Only rows bound at this moment are updated. In edit mode the drag handle is enabled and
        // the icon disabled, and leaving edit mode reverses both.
        adapter.boundHolders.forEach {
            if (enabled) {
                it.itemView.findViewById<ImageView>(R.id.ivHandle).isEnabled = true
                it.itemView.findViewById<ImageView>(R.id.ivIcon).isEnabled = false
                // Both directions animate 0 to 0.5 over the shared duration. The listeners
                // attached here decide whether the handle shows or hides and which way the row
                // fades.
                ValueAnimator.ofFloat(0f, 0.5f).apply {
                    duration = adapter.context.resources.getInteger(R.integer.shared_anim_duration).toLong()
                    addListener(ShowHandleListener(it))
                    addUpdateListener(FadeOutUpdateListener(it))
                }.start()
            } else {
                it.itemView.findViewById<ImageView>(R.id.ivHandle).isEnabled = false
                it.itemView.findViewById<ImageView>(R.id.ivIcon).isEnabled = true
                ValueAnimator.ofFloat(0f, 0.5f).apply {
                    duration = adapter.context.resources.getInteger(R.integer.shared_anim_duration).toLong()
                    addListener(HideHandleListener(it))
                    addUpdateListener(FadeInUpdateListener(it))
                }.start()
            }
        }
        // The add menu is hidden while reordering.
        view?.findViewById<ViewGroup>(R.id.fabMenu)?.visibility = if (enabled) View.GONE else View.VISIBLE

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.title = requireContext().getString(R.string.app_name)
        // Categories are requested before the observers are registered. Every observer is tied to
        // viewLifecycleOwner, so it stops when the view is destroyed.
        presenter.loadCategories()
        pickersViewModel.recipeEvent.observe(viewLifecycleOwner, Observer {
            it.consume(NavigateToRecipeLambda(this@CategoriesListFragment))
        })
        categoryActionsViewModel.editCategoryEvent.observe(viewLifecycleOwner, Observer {
            it.consume { openEditCategory(it) }
        })
        categoryActionsViewModel.selectCategoryEvent.observe(viewLifecycleOwner, Observer {
            it.consume(SelectCategoryLambda(this@CategoriesListFragment))
        })

        categoryActionsViewModel.openCategoryEvent.observe(viewLifecycleOwner, Observer {
            it.consume { onCategoryClick(it) }
        })
        // A category saved in the editor: a known id updates its row, a new one is added.
        categoryActionsViewModel.confirmEvent.observe(viewLifecycleOwner, Observer { event ->
            event.consume { saved ->
                if (adapter?.categories?.any { it.id == saved.id } == true) UpdateCategoryLambda(this).invoke(saved)
                else AddCategoryLambda(this).invoke(saved)
            }
        })
        // Delete asked for in the editor: the same path as the actions sheet.
        categoryActionsViewModel.dismissEvent.observe(viewLifecycleOwner, Observer {
            it.consume(SelectCategoryLambda(this@CategoriesListFragment))
        })
        categoryActionsViewModel.editModeEvent.observe(viewLifecycleOwner, Observer {
            it.consume { setEditMode(it) }
        })
        choiceDialogViewModel.redEvent.observe(viewLifecycleOwner, Observer {
            // Other dialogs share this view model, so events carrying a different code are
            // ignored.
            it.ifIsDialogCode(dialogRequestCode) {
                deleteSelectedCategory()
            }
        })
    }

    override fun onStart() {
        super.onStart()

        // Each start drops any leftover edit mode, and the menu is then rebuilt to match.
        setEditMode(false)
        requireActivity().invalidateOptionsMenu()

        // Results are observed on the main thread because invalidateOptionsMenu touches UI. Every
        // emitted state rebuilds the menu.
        disposable = premiumBought.state
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { _ -> getActivity()?.invalidateOptionsMenu() }
    }

    override fun onCategoryLongClick(eJuiceCategory: EJuiceCategory) {
        val fragment = CategoryActionsFragment()
        // The actions sheet receives the whole category, not just its id.
        fragment.arguments = CategoryActionsFragmentArgs(eJuiceCategory).toBundle()
        fragment.show(requireActivity().supportFragmentManager, "categoryActions")
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // In selection mode only the done menu is inflated. Otherwise the normal menu is used,
        // with the products item hidden once ads are removed. With no activity, nothing is
        // inflated.
        if (adapter?.selectionMode == true) {
            activity?.getMenuInflater()?.inflate(R.menu.categories_list_menu_showdone, menu)
        }
        else {
            activity?.getMenuInflater()?.inflate(R.menu.categories_list_menu, menu)
            menu.findItem(R.id.menu_products).isVisible = !premiumBought.isAdsRemoved()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_products -> startActivity(Intent(requireContext(), ProductsActivity::class.java))
            R.id.menu_new_recipe -> openNewRecipe()
            // Search reuses the recipe picker, with categoryId 0L and a fixed title.
            R.id.menu_search_bar -> findNavController().navigate(
                R.id.action_toRecipePicker,
                bundleOf("title" to "Search recipes", "categoryId" to 0L)
            )
            R.id.menu_done -> {
                // Done and reorder each switch mode, then invalidate the menu so
                // onCreateOptionsMenu swaps the menu resource.
                setEditMode(false)
                requireActivity().invalidateOptionsMenu()
            }
            R.id.menu_reorder_categories -> {
                setEditMode(true)
                requireActivity().invalidateOptionsMenu()
            }
        }

        // True is returned for every item, including ones not matched above.
        return true
    }

    private fun openRecipe(recipeId: Long) {
        findNavController().navigate(R.id.action_toRecipeDetails, bundleOf("recipeId" to recipeId, "show_ads" to false))
    }

    override fun onCategoryClick(eJuiceCategory: EJuiceCategory) {
        // Opens the recipe list filtered to the clicked category's id. openCategory does the same
        // from a bare id.
        findNavController().navigate(R.id.action_toRecipes, bundleOf("categoryId" to eJuiceCategory.id))
    }

    companion object    {
        // Category id passed to the editor when a new category is created
        private const val NO_ID = -1L
    }

    fun openCategory(categoryId: Long) {
        findNavController().navigate(R.id.action_toRecipes, bundleOf("categoryId" to categoryId))
    }

    fun reloadCategories() {
        // Results arrive the same way as the first load, through bindCategories.
        presenter.loadCategories()
    }

    fun deleteSelectedCategory() {
        // Hands the category to the presenter. The grid is not changed here.
        selectedCategory?.let { presenter.deleteCategory(it) }
    }

    override fun onDestroy() {
        // Disposed before super.onDestroy, so no menu invalidation can reach a destroyed fragment.
        disposable?.dispose()

        super.onDestroy()
    }
}
