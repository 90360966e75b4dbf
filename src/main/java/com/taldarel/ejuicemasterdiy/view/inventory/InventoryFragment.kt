/*
 * Shows the inventory as a paged list in a RecyclerView, with swipe-to-delete behind a confirm
 * dialog, a search bar and a sort menu. Items come from inventoryViewModel.queryItems(), whose
 * LiveData is watched by the one itemsObserver that submits each PagedList to the adapter. On a
 * search submit or a sort-preference change, itemsObserver is detached from the current items and
 * attached to a fresh query. The swipe opens a ChoiceDialogFragment tagged with requestCode, and
 * its results return through the activity-scoped ChoiceDialogViewModel to handler objects. adapter
 * and preferenceManager are lateinit and must be assigned before onCreateView and onResume read
 * them.
 */
package com.taldarel.ejuicemasterdiy.view.inventory

import android.app.SearchManager
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.paging.PagedList
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.taldarel.ejuicemasterdiy.R
import com.taldarel.ejuicemasterdiy.db.entities.InventoryItem
import com.taldarel.ejuicemasterdiy.view.dialog.ChoiceDialogFragment
import com.taldarel.ejuicemasterdiy.view.dialog.ChoiceDialogViewModel
import com.taldarel.ejuicemasterdiy.view.picker.PickersViewModel
import com.google.android.material.floatingactionbutton.FloatingActionButton
import app.ui.dialog.ChoiceDialogFragmentArgs
import app.development.ifIsDialogCode
import androidx.recyclerview.widget.RecyclerView
import app.calculator.view.SpacingItemDecoration
import app.inventory.callbacks.BaseListFragment
import app.inventory.callbacks.InventoryAdapter
import app.inventory.callbacks.InventoryDismissHandler
import app.inventory.callbacks.InventoryEditListener
import app.inventory.callbacks.InventorySelectionHandler
import app.inventory.callbacks.PickerItemClickListener
import app.preferences.KeyFilter
import app.preferences.PreferenceStore
import app.view.widgets.swipe.SwipeActionCallback
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.Serializable

class InventoryFragment : BaseListFragment() {

    /**
     * Tags the confirm-delete dialog; ifIsDialogCode only runs a handler for events carrying this
     * code, since the choice dialog view model is shared across the activity.
     */
    private val requestCode = 1000
    /**
     * Read in onResume for its changes stream, so it must be assigned before the fragment resumes.
     */
    lateinit var preferenceManager: PreferenceStore
    /**
     * Activity-scoped, so the dialog shown on the activity's fragment manager and this fragment
     * share one instance.
     */
    private val choiceDialogViewModel: ChoiceDialogViewModel by activityViewModels()
    private val pickersViewModel: PickersViewModel by activityViewModels()
    /**
     * Scoped to this fragment; holds the current filter and the items LiveData that is swapped on
     * each requery.
     */
    val inventoryViewModel: InventoryViewModel by viewModels()
    /**
     * Bundle key for the swiped adapter position sent along with the dialog arguments.
     */
    val itemPositionKey = "itemPosition"
    lateinit var adapter: InventoryAdapter
    /**
     * Kept as one instance so removeObserver can detach it from the previous query's LiveData; it
     * touches adapter, so it runs only after adapter is set.
     */
    private val itemsObserver = Observer<PagedList<InventoryItem>> { adapter.submitList(it) }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val myView = inflater.inflate(R.layout.fragment_inventory, container, false)
        myView.rvInventory.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        myView.rvInventory.adapter = adapter
        myView.rvInventory.addItemDecoration(SpacingItemDecoration(requireContext()))

        // The swipe does not delete anything itself; it only asks for confirmation and passes the
        // swiped position into the dialog.
        val itemTouchHelperCallback = SwipeActionCallback(requireContext()) { viewHolderPosition ->
                    val bundle = Bundle().apply { putInt(itemPositionKey, viewHolderPosition) }

                    // The requestCode given here is what ifIsDialogCode later matches, so events
                    // from other choice dialogs are ignored.
                    val dialogArgs = ChoiceDialogFragmentArgs(
                            "Confirm",
                            "Remove this item from the inventory?",
                            getString(R.string.no_wait),
                            getString(R.string.yes),
                            requestCode,
                            bundle
                    ).toBundle()
                    val confirmDeleteDialog = ChoiceDialogFragment().apply { arguments = dialogArgs }

                    // Shown on the activity's fragment manager, so its results arrive through the
                    // activity-scoped view model rather than this fragment.
                    confirmDeleteDialog.show(requireActivity().supportFragmentManager, "confirmDelete")
                }
        ItemTouchHelper(itemTouchHelperCallback).attachToRecyclerView(myView.rvInventory)

        // The flavor picked on that screen comes back through pickersViewModel.flavorEvents,
        // observed in onActivityCreated.
        myView.findViewById<FloatingActionButton>(R.id.fabAdd).setOnClickListener {
            navigate(R.id.action_toFlavorPickerForInventory)
        }
        return myView
    }

    /**
     * Only the sort item is handled; false lets other menu items, such as the search bar, be
     * handled elsewhere.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_sort -> {
                navigate(R.id.action_toInventorySorting)
                true
            }
            else -> false
        }
    }

    override fun onResume() {
        super.onResume()
        // Adapter emissions are moved to the main thread before navigating, since the
        // NavController must be used there.
        disposables.add(adapter.updateRelay
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { navigate(R.id.action_toInventoryItem, it) })

        // KeyFilter lets through only the sort key, which InventorySortingCriteriaDialog pushes
        // after saving a new choice.
        disposables.add(preferenceManager.changes
                .filter(KeyFilter<String>("KEY_INVENTORY_SORTING_CRITERIA"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Detach first; otherwise the old query's LiveData would keep submitting lists
                    // in the old order alongside the new one.
                    inventoryViewModel.items?.removeObserver(itemsObserver)
                    inventoryViewModel.queryItems().observe(viewLifecycleOwner, itemsObserver)
                })
    }

    /**
     * Observers use viewLifecycleOwner, so they stop when the view is destroyed and are registered
     * again with a new view.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.title = getString(R.string.inventory)
        // First query: the list is filled here, then again on each sort change or search submit.
        inventoryViewModel.queryItems().observe(viewLifecycleOwner, itemsObserver)

        inventoryViewModel.pendingItem.observe(viewLifecycleOwner) {
            navigate(R.id.action_toInventoryItem, it)
        }

        pickersViewModel.flavorEvents.observe(viewLifecycleOwner) {
            it.consume(PickerItemClickListener(this))
        }

        // Each of the three dialog outcomes is checked against requestCode and, when it matches,
        // passed to its own handler object.
        choiceDialogViewModel.redEvent.observe(viewLifecycleOwner) { choiceEvent ->
            choiceEvent.ifIsDialogCode(
                    requestCode,
                InventoryEditListener(this)
            )
        }

        choiceDialogViewModel.closeEvent.observe(viewLifecycleOwner) { choiceEvent ->
            choiceEvent.ifIsDialogCode(
                    requestCode,
                InventorySelectionHandler(this)
            )
        }

        choiceDialogViewModel.blueEvent.observe(viewLifecycleOwner) { choiceEvent ->
            choiceEvent.ifIsDialogCode(
                    requestCode,
                InventoryDismissHandler(this)
            )
        }
    }

    /**
     * Inflates with the activity's menuInflater instead of the inflater parameter.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        activity?.menuInflater?.inflate(R.menu.search_and_filter_menu, menu)
        val item = menu.findItem(R.id.menu_search_bar)
        val searchManager = requireActivity().getSystemService(Context.SEARCH_SERVICE) as SearchManager

        (item.actionView as? SearchView)?.apply {
            // Expands the search bar when a filter is already set, so a restored search stays
            // visible.
            if (inventoryViewModel.filter.isNotEmpty()) item.expandActionView()
            setSearchableInfo(searchManager.getSearchableInfo(requireActivity().componentName))
            setOnQueryTextListener(searchQueryListener)
            queryHint = this.context.getString(R.string.search_for_an_item)
            maxWidth = Integer.MAX_VALUE
            // false sets the text without submitting, so restoring the filter does not trigger
            // another query.
            setQuery(if (inventoryViewModel.filter.isNotEmpty()) inventoryViewModel.filter else "", false)
        }

        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Only a submit requeries; onQueryTextChange does nothing, so typing alone never changes the
     * list.
     */
    private val searchQueryListener = object : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String?): Boolean {
            // viewLifecycleOwner throws when there is no view, so a submit without a view is
            // rejected before it is read.
            if (view == null) return false
            inventoryViewModel.items?.removeObserver(itemsObserver)
            // A null query falls back to DEFAULT_FILTER before the new query reads the filter.
            inventoryViewModel.filter = query ?: DEFAULT_FILTER
            inventoryViewModel.queryItems().observe(viewLifecycleOwner, itemsObserver)
            return true
        }

        override fun onQueryTextChange(newText: String?): Boolean {
            return true
        }
    }

    private fun navigate(actionId: Int) {
        findNavController().navigate(actionId, Bundle(), null)
    }

    // Passes the item to the destination under the "item" argument.
    private fun navigate(actionId: Int, item: InventoryItem) {
        val bundle = Bundle()
        // Picks the bundle type by reflection at run time: Parcelable first, then Serializable,
        // otherwise it throws before navigating.
        if (Parcelable::class.java.isAssignableFrom(InventoryItem::class.java)) {
            bundle.putParcelable("item", item)
        } else {
            if (!Serializable::class.java.isAssignableFrom(InventoryItem::class.java)) {
                throw UnsupportedOperationException(InventoryItem::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            bundle.putSerializable("item", item as Serializable)
        }
        findNavController().navigate(actionId, bundle, null)
    }

    companion object {
        const val DEFAULT_POSITION = 0
        const val DEFAULT_FILTER = ""
    }
}

// View look-up of the fragment_inventory layout (formerly kotlinx.android.synthetic)
private val View.rvInventory: RecyclerView get() = findViewById(R.id.rvInventory)
