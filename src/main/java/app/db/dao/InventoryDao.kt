/*
 * Inventory reads and writes; every member except searchInventory is a suspend function.
 */
package app.db.dao

import androidx.paging.DataSource
import com.taldarel.ejuicemasterdiy.db.entities.InventoryItem

/**
 * Access to the inventory table; InventoryDaoImpl implements it and EJuiceDatabase.getInventoryDao()
 * returns it. The paged lists come from the DataSource.Factory classes of this package.
 */
interface InventoryDao : DaoMarker2 {
    /**
     * Not a suspend function: it returns a paging DataSource.Factory, and rows load only when the
     * paging library creates a source and requests pages.
     */
    fun searchInventory(searchText: String): DataSource.Factory<Int, InventoryItem>

    suspend fun findInventoryItem(name: String?, brand: String?): InventoryItem?

    suspend fun getInventoryItemCount(): Int

    suspend fun insert(item: InventoryItem): Long

    suspend fun insertAll(items: List<InventoryItem>): List<Long>

    suspend fun update(item: InventoryItem)

    /**
     * An overload of update for a list; Kotlin picks it by argument type.
     */
    suspend fun update(items: List<InventoryItem>)

    suspend fun deleteById(id: Long)

    suspend fun clearAll()
}
