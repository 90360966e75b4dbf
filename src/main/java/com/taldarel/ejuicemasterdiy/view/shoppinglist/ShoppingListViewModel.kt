/*
 * Fetches the stored shopping list in viewModelScope and publishes it through state, wrapped with
 * a reload flag. Deletions run the imported removal function in the same scope.
 */
package com.taldarel.ejuicemasterdiy.view.shoppinglist

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.ShoppingListModel
import com.taldarel.ejuicemasterdiy.db.entities.ShoppingListItem
import common.liveevent.LiveEvent
import kotlinx.coroutines.launch
import app.ui.shoppinglist.deleteItem as removeItem

class ShoppingListViewModel(val repository: ShoppingListModel) : ViewModel() {

    val stateRelay = LiveEvent<ShoppingListWrapper>()
    @JvmField val state: LiveData<ShoppingListWrapper> = stateRelay

    fun loadShoppingList() {
        viewModelScope.launch {
            val shoppingList = repository.getShoppingList()
            stateRelay.setValue(ShoppingListWrapper(shoppingList, true))
        }
    }

    /** Removes one item (the swipe's confirm dialog, from Java), then reloads. */
    fun deleteItem(item: ShoppingListItem) {
        // The alias matters: an unqualified deleteItem here would resolve to this member and call
        // itself.
        viewModelScope.launch { removeItem(item) }
    }

    /**
     * loadShoppingList always builds this with reloadNeeded set to true.
     */
    data class ShoppingListWrapper(
        @JvmField val shoppingList: List<ShoppingListItem>,
        @JvmField val reloadNeeded: Boolean,
    )
}
