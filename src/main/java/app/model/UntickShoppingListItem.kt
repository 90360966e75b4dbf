/*
 * Clears ticked on the passed item itself, so the caller sees the change, then saves it through
 * the shopping list DAO.
 */
package app.model

import com.taldarel.ejuicemasterdiy.db.entities.ShoppingListItem

suspend fun ShoppingListModel.untickShoppingListItem(item: ShoppingListItem) {
    item.ticked = false
    database.getShoppingListDao().updateItem(item)
}
