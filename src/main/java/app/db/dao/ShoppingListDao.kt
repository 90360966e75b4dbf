/*
 * Suspending reads of the shopping list in several orders, plus inserts and updates. Deletes go by
 * name and brand, by ticked state, or remove everything.
 */
package app.db.dao

import com.taldarel.ejuicemasterdiy.db.entities.ShoppingListItem

/**
 * Access to the shopping_list_item table; ShoppingListDaoImpl implements it and
 * EJuiceDatabase.getShoppingListDao() returns it.
 */
interface ShoppingListDao : DaoContract {
    suspend fun queryShoppingListItems(): List<ShoppingListItem>

    suspend fun queryShoppingList(): List<ShoppingListItem>

    /**
     * Ticked first and ticked last are separate queries, not a parameter.
     */
    suspend fun queryShoppingListTickedFirst(): List<ShoppingListItem>

    suspend fun queryShoppingListTickedLast(): List<ShoppingListItem>

    suspend fun insertItem(item: ShoppingListItem): Long

    suspend fun insertAll(items: List<ShoppingListItem>): List<Long>

    suspend fun updateItem(item: ShoppingListItem)

    /**
     * Takes brand as well as name, and both may be null.
     */
    suspend fun deleteByName(name: String?, brand: String?)

    suspend fun deleteTickedItems()

    suspend fun deleteAll()

    suspend fun clearAll()
}
