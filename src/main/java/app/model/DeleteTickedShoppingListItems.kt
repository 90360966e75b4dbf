/*
 * Asks the DAO to delete ticked items, then posts the shopping-list-updated event.
 */
package app.model

suspend fun ShoppingListModel.deleteTickedShoppingListItems() {
    database.getShoppingListDao().deleteTickedItems()
    events.post("appEvent_shoppingListUpdated")
}
