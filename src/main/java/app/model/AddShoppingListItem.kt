/*
 * Inserts a shopping-list item, writes the DAO's returned Long into its id, and posts an update
 * event unless postCall is false.
 */
package app.model

import com.taldarel.ejuicemasterdiy.db.entities.ShoppingListItem

suspend fun ShoppingListModel.addShoppingListItem(item: ShoppingListItem, postCall:Boolean = true):ShoppingListItem{
    item.id=database.getShoppingListDao().insertItem(item)
    if(postCall) events.post("appEvent_shoppingListUpdated")
    return item
}
