package com.taldarel.ejuicemasterdiy.view.shoppinglist

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.ShoppingListModel
import com.taldarel.ejuicemasterdiy.db.entities.ShoppingListItem
import common.liveevent.LiveEvent
import kotlinx.coroutines.launch

/**
 * Loads the whole shopping list and publishes it wrapped with a reload flag.
 */
class ShoppingListViewModel(private val model: ShoppingListModel) : ViewModel() {

    private val stateRelay = LiveEvent<ShoppingListWrapper>()
    val state: LiveData<ShoppingListWrapper> = stateRelay

    fun load() {
        viewModelScope.launch {
            val shoppingList = model.getShoppingList()
            // Every load publishes reloadNeeded as true.
            stateRelay.setValue(ShoppingListWrapper(shoppingList, true))
        }
    }

    data class ShoppingListWrapper(
        val shoppingList: List<ShoppingListItem>,
        val reloadNeeded: Boolean,
    )
}
