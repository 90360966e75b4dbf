/*
 * Deletes every shopping list item on the IO dispatcher, then reloads the list on the caller's
 * context after the deletion finishes.
 */
package app.ui.shoppinglist

import com.taldarel.ejuicemasterdiy.view.shoppinglist.ShoppingListViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.model.deleteAllShoppingListItems

suspend fun ShoppingListViewModel.deleteAllItems() {
    withContext(Dispatchers.IO) {
        repository.deleteAllShoppingListItems()
    }
    loadShoppingList()
}
