/*
 * Lists the shopping-list items a recipe needs and lets them be added or removed.
 * onActivityCreated observes shoppingListLive, refills the adapter and calls loadShoppingList.
 * Each resume subscribes to adapter taps. A tap toggles one item, and the menu adds or removes all
 * items that are shown. The stores run in coroutines on the ViewModel's scope.
 */
package com.taldarel.ejuicemasterdiy.view.shoppinglist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.calculator.view.SpacingItemDecoration
import app.ui.shoppinglist.AddItemAdapter
import app.ui.shoppinglist.AddToShoppingListFragmentArgs
import app.ui.shoppinglist.AddToShoppingListFragmentBase
import app.ui.shoppinglist.addAll
import app.ui.shoppinglist.removeAll
import com.taldarel.ejuicemasterdiy.R
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.launch

/**
 * Lists what a recipe needs (nicotine base, VG, PG, each flavour) as shopping list items. A tap
 * adds an item or removes a stored one; the menu adds or removes them all.
 */
class AddToShoppingListFragment : AddToShoppingListFragmentBase() {

    /**
     * Must be assigned before onCreateView attaches it to the list; reading a lateinit property
     * before that throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: AddItemAdapter

    val viewModel: AddToShoppingListViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_add_to_shopping_list, container, false)
        val list = view.findViewById<RecyclerView>(R.id.rvItems)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        list.addItemDecoration(SpacingItemDecoration(requireContext()))
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val recipe = AddToShoppingListFragmentArgs.fromBundle(requireArguments()).recipe
        activity?.title = recipe.name
        viewModel.shoppingListLive.observe(viewLifecycleOwner) { items ->
            adapter.items = items
            // The whole list is replaced, so every row is redrawn.
            adapter.notifyDataSetChanged()
        }
        // Called after the observer is registered.
        viewModel.loadShoppingList(recipe)
    }

    override fun onResume() {
        super.onResume()
        // Taps are handled on the main thread before a coroutine is launched for them.
        disposables.add(adapter.itemClicks
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { item ->
                viewModel.viewModelScope.launch {
                    // Example: a tapped item already in the database is removed, and one that is
                    // not is added, each as a one-item list.
                    if (item.isInDatabase()) viewModel.removeAll(listOf(item)) else viewModel.addAll(listOf(item))
                }
            })
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.add_to_shopping_list_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // With no items loaded yet, the menu item is left unhandled.
        val items = adapter.items ?: return false
        when (item.itemId) {
            R.id.menu_add_all -> viewModel.viewModelScope.launch { viewModel.addAll(items) }
            R.id.menu_remove_all -> viewModel.viewModelScope.launch { viewModel.removeAll(items) }
            else -> return false
        }
        return true
    }
}
