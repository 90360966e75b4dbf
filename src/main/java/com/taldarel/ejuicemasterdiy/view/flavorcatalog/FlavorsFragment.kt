/*
 * Shows the flavors of the brand named in the navigation arguments as a list, with a search bar
 * and two buttons that open a dialog for adding a flavor. onCreateView inflates the layout and
 * wires the list to the adapter and the buttons to the dialog. onActivityCreated observes the
 * flavors LiveData, switching between the list and an add-flavor panel and restoring the
 * highlight. onStart subscribes to adapter clicks, which navigate to a flavor's detail, and then
 * pushes the brand name into flavorQueryInput. A submitted search goes into brandQueryInput, and
 * results from the new-flavor dialog come back through pickersViewModel.
 */
package com.taldarel.ejuicemasterdiy.view.flavorcatalog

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
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taldarel.ejuicemasterdiy.R
import com.taldarel.ejuicemasterdiy.model.FlavorModel
import com.taldarel.ejuicemasterdiy.view.picker.NewFlavorFragment
import com.taldarel.ejuicemasterdiy.view.picker.PickersViewModel
import com.google.android.material.floatingactionbutton.FloatingActionButton
import app.calculator.view.SpacingItemDecoration
import app.catalog.ui.FlavorsFragmentBase
import app.catalog.ui.FlavorSelectionHandler
import app.catalog.ui.FlavorsAdapter
import app.catalog.ui.FlavorsFragmentArgs
import app.picker.coroutines.NewFlavorFragmentArgs
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.Serializable
import com.taldarel.ejuicemasterdiy.view.picker.toBundle

/**
 * A simple  fragment that shows a list of a brand's flavors
 * and a button to add a new flavor.
 */

class FlavorsFragment : FlavorsFragmentBase() {

    /**
     * Scoped to the activity, so it outlives this fragment and is shared with other fragments of
     * the same activity. That is how pickedFlavorEvents reaches this screen.
     */
    private val pickersViewModel: PickersViewModel by activityViewModels()
    /**
     * Scoped to this fragment, so its flavors, brandQuery and selectedFlavor last only as long as
     * this fragment instance.
     */
    val flavorsViewModel: FlavorsViewModel by viewModels()
    private val args: FlavorsFragmentArgs by navArgs()

    /**
     * Must be assigned before onCreateView and onActivityCreated read it; otherwise access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: FlavorsAdapter

    override fun onStart() {
        super.onStart()
        // A new subscription is added on every start. Clicks are moved to the main thread before
        // navigate is called on the NavController.
        disposables.add(
            adapter.flavorClicks
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { clickedFlavor ->
                    findNavController().navigate(
                        R.id.action_toFlavor,
                        Bundle().apply {
                            // put the clicked flavor as a Parcelable or Serializable argument
                            if (Parcelable::class.java.isAssignableFrom(FlavorModel.Flavor::class.java)) {
                                // The check runs on the declared FlavorModel.Flavor class, not on
                                // the clicked instance. Every click therefore takes the same
                                // branch.
                                putParcelable("flavor", clickedFlavor as Parcelable)
                            } else {
                                // Flavor is neither Parcelable nor Serializable, so it cannot go
                                // into a Bundle and the click fails with an exception.
                                if (!Serializable::class.java.isAssignableFrom(FlavorModel.Flavor::class.java)) {
                                    throw UnsupportedOperationException(
                                        FlavorModel.Flavor::class.java.name +
                                                " must implement Parcelable or Serializable or must be an Enum."
                                    )
                                }
                                putSerializable("flavor", clickedFlavor as Serializable)
                            }
                        }

                    )
                })
        // Sent after the click subscription is in place, on each start, so the brand's flavor
        // query is issued again whenever the fragment becomes visible.
        flavorsViewModel.flavorQueryInput.accept(args.brandName)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A null or blank brand name, for example "  ", shows the title "No Brand".
        activity?.setTitle(if (args.brandName.isNullOrBlank()) "No Brand" else args.brandName)
        flavorsViewModel.flavors.observe(viewLifecycleOwner, Observer { flavors ->
            if (flavors.isEmpty() && flavorsViewModel.brandQuery.isNotEmpty()) {
                // The add-flavor panel appears only when the list is empty and brandQuery is not
                // empty. A search for "xyz" with no matches hides the list and FAB. An empty list
                // with an empty query still shows the empty list.
                view?.findViewById<RecyclerView>(R.id.rvItems)?.visibility = View.GONE
                view?.findViewById<FloatingActionButton>(R.id.fabAdd)?.visibility = View.GONE
                view?.findViewById<View>(R.id.clAddNewFlavor)?.visibility = View.VISIBLE
            } else {
                // A non-empty result, or an empty one with no search, shows the list and FAB and
                // hides the add-flavor panel.
                view?.findViewById<RecyclerView>(R.id.rvItems)?.visibility = View.VISIBLE
                view?.findViewById<FloatingActionButton>(R.id.fabAdd)?.visibility = View.VISIBLE
                view?.findViewById<View>(R.id.clAddNewFlavor)?.visibility = View.GONE
                // if the list was empty before, schedule a layout animation
                if(adapter.flavors.isNullOrEmpty()) view?.findViewById<RecyclerView>(R.id.rvItems)
                    ?.scheduleLayoutAnimation()
                // update the flavors list
                adapter.flavors = flavors

                // After the full rebind, the highlight is the index of selectedFlavor in the
                // current value, with -1 turned into null. If the selected flavor is at index 3,
                // row 3 is highlighted and scrolled to. selectedFlavor is then cleared, so later
                // emissions do not highlight it again.
                adapter.notifyDataSetChanged()

                // find the selected flavor's position to highlight
                adapter.highlightedPosition = flavorsViewModel.flavors.value?.indexOf(
                    flavorsViewModel.selectedFlavor
                )?.takeUnless { it == -1 }

                // scroll recycler view to show the highlighted item
                adapter.highlightedPosition?.let {
                    view?.findViewById<RecyclerView>(R.id.rvItems)?.scrollToPosition(it)
                }
                // reset the selected flavor
                flavorsViewModel.selectedFlavor = null
            }

        })
        // process new flavor dialog results
        pickersViewModel.pickedFlavorEvents.observe(viewLifecycleOwner, Observer { event ->
            event.consume(FlavorSelectionHandler(this))
        })

    }

    /**
     * Agrega la barra de búsqueda.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        (activity?.getMenuInflater())?.inflate(R.menu.search_bar_menu, menu)
        // The SearchView is read from this item's actionView. If the cast fails, the searchable
        // info, listener and hint are not set.
        val menuItem: MenuItem = menu.findItem(R.id.menu_search_bar)
        val searchManager =
            (requireActivity().getSystemService(Context.SEARCH_SERVICE)) as SearchManager
        (menuItem?.actionView as? SearchView)?.apply {
            setSearchableInfo(searchManager.getSearchableInfo(requireActivity().componentName))
            setOnQueryTextListener(queryListener)
            queryHint = "Search for a flavor"
            this.maxWidth = Integer.MAX_VALUE
            // Pre-fills the current brandQuery without submitting (false), so opening the menu
            // does not trigger another query. An empty query shows the hint instead.
            setQuery(
                if(flavorsViewModel.brandQuery.isNotEmpty()) flavorsViewModel.brandQuery
                else ""   // "" para empezar con el hint
            ,false
            )

        }
    }

    /**
     * A query listener for the search bar.
     */
    private val queryListener = object : SearchView.OnQueryTextListener {
        // Typing is ignored. Filtering happens only on submit, and returning true marks the event
        // as handled.
        override fun onQueryTextChange(newText: String?): Boolean {
            return true
        }

        override fun onQueryTextSubmit(query: String?) = true.also {
            // A null query becomes "", so brandQueryInput always receives a non-null string.
            flavorsViewModel.brandQueryInput.accept(query.orEmpty())
        }
    }



    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_flavors, container, false)

        rootView?.apply {
            rvItems.layoutManager = LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.VERTICAL, false)
            rvItems.adapter = adapter
            rvItems.addItemDecoration(SpacingItemDecoration(requireContext()))

            // add new flavor logic
            fabAdd.setOnClickListener {
                // The FAB and the empty-state button both open the same dialog, with the current
                // brandQuery as the default flavor name.
                showNewFlavorDialog(this@FlavorsFragment, flavorsViewModel.brandQuery)
            }
            btAddFlavor.setOnClickListener {
                showNewFlavorDialog(this@FlavorsFragment, flavorsViewModel.brandQuery)
            }
        }
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    companion object {
        /**
         * Builds the dialog's arguments from the host fragment's brandName and the given default
         * name, then shows it on the activity's fragment manager with the tag "new_flavor".
         */
        fun showNewFlavorDialog(
            fragment: FlavorsFragment,
            defaultFlavorName: String,

        ) {
            NewFlavorFragment().apply {
                val argsFromMyFrag = fragment.args

                arguments = NewFlavorFragmentArgs(
                    argsFromMyFrag.brandName,
                    defaultFlavorName
                ).toBundle()

            }.show(fragment.requireActivity().supportFragmentManager, "new_flavor")
        }

        private const val initialPosition = 0

    }

}

// View look-ups of the fragment_flavors layout (formerly kotlinx.android.synthetic)
private val View.rvItems: RecyclerView get() = findViewById(R.id.rvItems)
/**
 * Each access calls findViewById again; nothing is cached.
 */
private val View.fabAdd: FloatingActionButton get() = findViewById(R.id.fabAdd)
private val View.btAddFlavor: View get() = findViewById(R.id.btAddFlavor)
