/*
 * Loads the shopping-list items built from one recipe in viewModelScope and publishes them through
 * shoppingListLive.
 */
package com.taldarel.ejuicemasterdiy.view.shoppinglist

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.ShoppingListModel
import com.taldarel.ejuicemasterdiy.db.entities.EJuiceRecipe
import com.taldarel.ejuicemasterdiy.db.entities.ShoppingListItem
import common.liveevent.LiveEvent
import kotlinx.coroutines.launch

class AddToShoppingListViewModel(
    val shoppingListModel: ShoppingListModel,
) : ViewModel() {

    lateinit var recipe: EJuiceRecipe

    private val listRelay = LiveEvent<List<ShoppingListItem>>()
    val shoppingListLive: LiveData<List<ShoppingListItem>> = listRelay

    fun loadShoppingList(recipe: EJuiceRecipe) {
        // Set before the coroutine starts, so recipe is readable at once, even while the items are
        // still loading. Reading it before the first call throws.
        this.recipe = recipe
        viewModelScope.launch {
            val shoppingList = shoppingListModel.recipeToShoppingListItems(recipe)
            listRelay.setValue(shoppingList)
        }
    }
}
