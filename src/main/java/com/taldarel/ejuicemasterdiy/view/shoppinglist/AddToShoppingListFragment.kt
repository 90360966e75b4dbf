package com.taldarel.ejuicemasterdiy.view.shoppinglist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.calculator.view.SpacingItemDecoration
import app.ui.shoppinglist.AddItemAdapter
import app.ui.shoppinglist.AddToShoppingListFragmentArgs
import app.ui.shoppinglist.AddToShoppingListFragmentBase
import com.taldarel.ejuicemasterdiy.R

/** Lists the flavours of a recipe as shopping list items to add. */
class AddToShoppingListFragment : AddToShoppingListFragmentBase() {

    lateinit var adapter: AddItemAdapter

    private val viewModel: AddToShoppingListViewModel by viewModels()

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
            adapter.notifyDataSetChanged()
        }
        viewModel.load(recipe)
    }
}
