/*
 * Removes only items already stored in the database from the shopping list, ignoring unsaved ones,
 * then reloads the list for the recipe.
 */
package app.ui.shoppinglist

import com.taldarel.ejuicemasterdiy.db.entities.ShoppingListItem
import com.taldarel.ejuicemasterdiy.view.shoppinglist.AddToShoppingListViewModel

suspend fun AddToShoppingListViewModel.removeAll(items: List<ShoppingListItem>) {
    items.filter { it.isInDatabase() }.forEach {
        shoppingListModel.removeShoppingListItem(it)
    }
    loadShoppingList(recipe)
}
