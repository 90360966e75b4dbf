/*
 * Deletes only the ticked shopping list items on the IO dispatcher, then reloads the list on the
 * caller's context after the deletion finishes.
 */
package app.ui.shoppinglist

import com.taldarel.ejuicemasterdiy.view.shoppinglist.ShoppingListViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.model.deleteTickedShoppingListItems

suspend fun ShoppingListViewModel.deleteTickedItems() {
    withContext(Dispatchers.IO) {
        repository.deleteTickedShoppingListItems()
    }
    loadShoppingList()
}
