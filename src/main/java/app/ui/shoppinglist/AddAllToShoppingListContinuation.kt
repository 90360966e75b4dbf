/*
 * Adds only items not yet in the database to the shopping list, skipping stored ones, then reloads
 * the list for the view model's recipe.
 */
package app.ui.shoppinglist

import com.taldarel.ejuicemasterdiy.db.entities.ShoppingListItem
import com.taldarel.ejuicemasterdiy.view.shoppinglist.AddToShoppingListViewModel
import app.model.addShoppingListItem

suspend fun AddToShoppingListViewModel.addAll(items: List<ShoppingListItem>) {
    items.filter { !it.isInDatabase() }.forEach {
        shoppingListModel.addShoppingListItem(it)
    }
    loadShoppingList(recipe)
}
