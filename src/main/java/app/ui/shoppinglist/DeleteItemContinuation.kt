/*
 * Removes one item through the repository, then reloads the shopping list so the removal is shown.
 */
package app.ui.shoppinglist

import com.taldarel.ejuicemasterdiy.db.entities.ShoppingListItem
import com.taldarel.ejuicemasterdiy.view.shoppinglist.ShoppingListViewModel

suspend fun ShoppingListViewModel.deleteItem(item: ShoppingListItem) {
    repository.removeShoppingListItem(item)
    loadShoppingList()
}
