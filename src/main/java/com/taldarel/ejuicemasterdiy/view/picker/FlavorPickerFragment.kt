/*
 * Lets the user pick a flavor from a searchable list and hands the choice back through an
 * activity-scoped view model before navigating up. Text typed in the search bar goes into the
 * flavors view model's brand query, and the flavor list it emits fills the adapter. When that list
 * is empty for a non-empty query, the list and add button are swapped for an add-new-flavor panel.
 * Row clicks come from the adapter's click stream, subscribed in onStart and kept in disposables,
 * and both add buttons open a NewFlavorFragment dialog seeded with the current query.
 */
package com.taldarel.ejuicemasterdiy.view.picker

import android.app.SearchManager
import android.content.Context
import android.os.Bundle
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
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.calculator.view.SpacingItemDecoration
import app.catalog.ui.FlavorsAdapter
import app.icons.SingleEvent
import app.picker.coroutines.FlavorPickerFragmentArgs
import app.picker.coroutines.FlavorSelectionHandler
import app.picker.coroutines.HiltFlavorPickerBase
import app.picker.coroutines.NewFlavorFragmentArgs
import com.taldarel.ejuicemasterdiy.R
import com.taldarel.ejuicemasterdiy.model.FlavorModel
import com.taldarel.ejuicemasterdiy.view.flavorcatalog.FlavorsViewModel
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

@AndroidEntryPoint
class FlavorPickerFragment : HiltFlavorPickerBase() {

    /**
     * Scoped to this fragment; it holds the brand query and the filtered flavor list observed
     * below.
     */
    private val flavorsViewModel: FlavorsViewModel by viewModels()
    /**
     * Shared with other fragments of the same activity, so the value set in selectFlavor is still
     * reachable after this fragment is popped.
     */
    private val pickersViewModel: PickersViewModel by activityViewModels()
    private val navArgs: FlavorPickerFragmentArgs by navArgs()

    /**
     * Injected by Hilt; the same instance is attached to the RecyclerView in onCreateView and
     * supplies the click stream subscribed in onStart.
     */
    @Inject
    lateinit var adapter: FlavorsAdapter

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, and results are observed on the main thread so that selectFlavor
        // sets LiveData values and navigates from the main thread.
        disposables.add(
                adapter
                        .flavorClicks
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { flavor -> selectFlavor(flavor) })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val filter = navArgs.filter
        // For example, a filter of "Citrus" gives the title "Citrus flavors", while a null or
        // empty filter gives "Search flavors".
        var title = if (filter == null || filter.isEmpty()) "Search flavors" else "$filter flavors"
        requireActivity().title = title

        flavorsViewModel.flavors.observe(
                viewLifecycleOwner,
                object : Observer<List<FlavorModel.Flavor>> {
                    override fun onChanged(flavors: List<FlavorModel.Flavor>) {
                        // An empty list with an empty query falls to the else branch, so the user
                        // sees an empty list with the add button rather than the add-new panel.
                        if (flavors.isEmpty() && flavorsViewModel.brandQuery.isNotEmpty()) {
                            view?.findViewById<RecyclerView>(R.id.rvItems)?.visibility = View.GONE
                            view?.findViewById<FloatingActionButton>(R.id.fabAdd)?.visibility = View.GONE
                            view?.findViewById<View>(R.id.clAddNewFlavor)?.visibility = View.VISIBLE
                        } else {
                            val current = adapter.flavors
                            // The layout animation is scheduled only when the adapter had nothing
                            // before, so the first fill animates but later query updates do not.
                            if (current == null || current.isEmpty()) {
                                view?.findViewById<RecyclerView>(R.id.rvItems)?.scheduleLayoutAnimation()
                            }
                            adapter.flavors = flavors
                            // The whole list is redrawn on each emission because no item-level
                            // diff is computed.
                            adapter.notifyDataSetChanged()
                            view?.findViewById<RecyclerView>(R.id.rvItems)?.visibility = View.VISIBLE
                            view?.findViewById<FloatingActionButton>(R.id.fabAdd)?.visibility = View.VISIBLE
                            view?.findViewById<View>(R.id.clAddNewFlavor)?.visibility = View.GONE
                        }
                    }
                })

        pickersViewModel.pickedFlavorEvents.observe(
                viewLifecycleOwner,
                object : Observer<SingleEvent<FlavorModel.Flavor>>{
                    override fun onChanged(event: SingleEvent<FlavorModel.Flavor>) {
                        // Each emitted event is passed to a FlavorSelectionHandler built around
                        // this fragment.
                        event.consume(FlavorSelectionHandler(this@FlavorPickerFragment))
                    }
                })
    }

    /**
     * Publishes the picked flavor to the pickers view model and navigates back.
     *
     * @param flavor The flavor to select.
     */
    fun selectFlavor(flavor: FlavorModel.Flavor) {
        // The value is set before navigateUp, so it is already published when the back stack
        // changes.
        pickersViewModel.flavorEvent.value = SingleEvent(flavor)
        findNavController().navigateUp()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Inflates with the activity's menu inflater instead of the one passed in.
        activity?.menuInflater?.inflate(R.menu.search_bar_menu, menu)
        val searchMenuItem = menu.findItem(R.id.menu_search_bar)
        val searchManager = requireActivity().getSystemService(Context.SEARCH_SERVICE) as SearchManager
        val searchView = searchMenuItem.actionView as? SearchView
        if (searchView != null) {
            searchView.setSearchableInfo(searchManager.getSearchableInfo(requireActivity().componentName))
            searchView.setOnQueryTextListener(searchListener)
            searchView.queryHint = "Search for a flavor"
            searchView.maxWidth = Int.MAX_VALUE
            // Expanding the item opens the search field right away, so the user can type without
            // tapping the icon.
            searchMenuItem.expandActionView()
            // With a non-empty brand query the filter is passed as-is and may be null. Otherwise a
            // null filter becomes "". setQuery is called with submit set to false.
            val query: String? = if (flavorsViewModel.brandQuery.isNotEmpty()) {
                navArgs.filter
            } else {
                navArgs.filter ?: ""
            }
            searchView.setQuery(query, false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_flavor_picker, container, false)

        //Recycler view to deploy the list of flavors
        view.findViewById<RecyclerView>(R.id.rvItems).layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        // Must be the injected adapter, because that is the instance whose flavors are replaced in
        // the observer.
        view.findViewById<RecyclerView>(R.id.rvItems).adapter = adapter
        view.findViewById<RecyclerView>(R.id.rvItems).addItemDecoration(SpacingItemDecoration(requireContext()))

        //Insert a new flavor fab
        view.findViewById<FloatingActionButton>(R.id.fabAdd).setOnClickListener { showNewFlavorDialog(this, flavorsViewModel.brandQuery) }
        //Add-flavor button shown if the list of flavors is empty.
        view.findViewById<MaterialButton>(R.id.btAddFlavor).setOnClickListener { showNewFlavorDialog(this, flavorsViewModel.brandQuery) }
        return view
    }

    /**
     * Overrides the base class hook with no action.
     */
    override fun onResumed() {}

    /** Respond to the search action  */
    private val searchListener: SearchView.OnQueryTextListener = object : SearchView.OnQueryTextListener {
        override fun onQueryTextChange(newText: String?): Boolean {
            // A null text is stored as "", so the brand query is never null, and every keystroke
            // re-filters the list.
            flavorsViewModel.brandQueryInput.accept(newText ?: "")
            return true
        }

        // Submit adds nothing beyond the per-keystroke filtering; returning true keeps the default
        // search action from running.
        override fun onQueryTextSubmit(query: String): Boolean {
            return true
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {
        const val DEFAULT_INDEX = 0


        /**
         * Displays a dialog to add a new flavor
         *
         * @param fragment The FlavorPickerFragment instance to show the dialog.
         * @param flavorName The flavor name to add.
         */
        private fun showNewFlavorDialog(fragment: FlavorPickerFragment, flavorName: String) {
            // The first argument is null and the current query is passed as the flavor name. The
            // dialog is shown through the activity's fragment manager with the tag "new_flavor",
            // not through the nav controller.
            val navDirections = NewFlavorFragmentArgs(null, flavorName)
            val newFlavorFragment = NewFlavorFragment().apply { arguments = navDirections.toBundle() }
            newFlavorFragment.show(fragment.requireActivity().supportFragmentManager, "new_flavor")
        }

    }
}
