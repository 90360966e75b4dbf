/*
 * Calls the DAO's deleteAll, then posts the shopping-list-cleared event to listeners.
 */
package app.model

suspend fun ShoppingListModel.deleteAllShoppingListItems() {
    database.getShoppingListDao().deleteAll()
    events.post("appEvent_shoppingListCleared")
}
