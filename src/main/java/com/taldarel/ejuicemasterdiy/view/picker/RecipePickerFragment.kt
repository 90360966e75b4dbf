/*
 * Shows a searchable list of recipes and returns the one the user taps. The tap goes to an
 * activity-scoped view model, and then the fragment navigates back up. Each time the screen
 * resumes, it subscribes to the adapter's click stream, passes the navigation arguments to the
 * local view model and sends that model an empty query. The recipe LiveData watched from
 * onActivityCreated refills the adapter, and text typed in the action-bar search field feeds the
 * same query relay.
 */
package com.taldarel.ejuicemasterdiy.view.picker

import android.annotation.SuppressLint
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
import app.icons.SingleEvent
import app.calculator.view.SpacingItemDecoration
import app.picker.coroutines.HiltRecipePickerBase
import app.picker.coroutines.RecipeAdapter
import app.picker.coroutines.RecipePickerFragmentArgs
import com.taldarel.ejuicemasterdiy.R
import com.taldarel.ejuicemasterdiy.db.entities.EJuiceRecipe
import com.taldarel.ejuicemasterdiy.view.MainActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import androidx.navigation.fragment.NavHostFragment

class RecipePickerFragment : HiltRecipePickerBase() {

    @Inject
    lateinit var adapter: RecipeAdapter

    /**
     * Scoped to the host activity, so the event set here can still be read after this fragment has
     * navigated up.
     */
    private val pickersViewModel: PickersViewModel by activityViewModels()

    private val recipeModel: RecipePickerViewModel by viewModels()
    private val args: RecipePickerFragmentArgs by navArgs()

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            android.R.id.home -> {
                findNavController().navigateUp()
                true
            }
            else -> false
        }

    @SuppressLint("CheckResult")
    override fun onResume() {
        super.onResume()
        (this.activity as? MainActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // A new subscription is made and added to disposables on every resume.
        adapter.clickRelay
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Wraps the tapped recipe in SingleEvent before handing it to the shared model.
                pickersViewModel.recipeEvent.setValue(SingleEvent(it))
                NavHostFragment.findNavController(this).navigateUp()
            }
            .apply {
                disposables.add(this)
            }
        // The categoryId argument is stored in lastEventTime before the empty query is sent, so
        // the model already holds it when the query arrives.
        recipeModel.lastEventTime = args.categoryId
        recipeModel.queryRelay.accept("")
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireActivity().apply {
            setTitle(args.title)
        }
        recipeModel.recipes.observe(
            viewLifecycleOwner,
            Observer { locations: List<EJuiceRecipe>? ->
                adapter.recipes = locations
                adapter.notifyDataSetChanged()
                // The rvItems layout animation is scheduled only when the new list is null or
                // empty.
                if (adapter.recipes.isNullOrEmpty()) {
                    view?.findViewById<RecyclerView>(R.id.rvItems)?.scheduleLayoutAnimation()
                }
            }
        )
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Inflates the search menu with the activity's inflater rather than the one passed in.
        activity?.menuInflater?.also { activityInflater ->
            activityInflater.inflate(R.menu.search_bar_menu, menu)
        }

        val searchItem = menu.findItem(R.id.menu_search_bar)
        val searchManager = requireActivity().getSystemService(Context.SEARCH_SERVICE) as SearchManager
        // Expands the action view so the search field is already open when the menu appears.
        searchItem.expandActionView()
        (searchItem.actionView as? SearchView)?.apply {
            setSearchableInfo(searchManager.getSearchableInfo(requireActivity().componentName))

            setOnQueryTextListener(searchListener)
            queryHint = "Search for a recipe"
            // Integer.MAX_VALUE removes the width cap, so the SearchView can fill the action bar.
            maxWidth = Integer.MAX_VALUE
            // Restores the model's stored query with submit set to false, so no submit callback
            // fires.
            setQuery(if (recipeModel.query.isNotEmpty()) recipeModel.query else "", false)
        }
    }

    /**
     * Hides the up arrow, reversing what onResume turned on.
     */
    override fun onPause() {
        (this.activity as? MainActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(false)
        super.onPause()
    }

    private val searchListener = object : SearchView.OnQueryTextListener {

        override fun onQueryTextSubmit(s: String?): Boolean {
            // Returning true marks the submit as handled by this listener, so SearchView does
            // nothing further with it.
            return true
        }

        override fun onQueryTextChange(s: String?): Boolean {
            // Each non-null text change goes straight to queryRelay, and a null string is ignored.
            s?.let {
                recipeModel.queryRelay.accept(it)
            }
            return true
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Gives rvItems a vertical linear layout, the injected adapter and spacing decoration.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.fragment_recipe_picker, container, false)
        v.findViewById<RecyclerView>(R.id.rvItems).layoutManager = LinearLayoutManager(activity)
        v?.findViewById<RecyclerView>(R.id.rvItems)?.adapter = adapter
        v.findViewById<RecyclerView>(R.id.rvItems).addItemDecoration(SpacingItemDecoration(requireContext()))
        return v
    }

    companion object {
        const val DEFAULT_FILTER_FLAG: Int = 0
    }
}
