/*
 * Sets ticked on the passed item itself, so the caller sees the change, then saves it through the
 * shopping list DAO.
 */
package app.model

import com.taldarel.ejuicemasterdiy.db.entities.ShoppingListItem

suspend fun ShoppingListModel.tickShoppingListItem(item: ShoppingListItem) {
    item.ticked = true
    database.getShoppingListDao().updateItem(item)
}
