/*
 * Keeps a stored inventory of items with amounts in millilitres. It adds amounts to existing
 * entries, merges new entries by name and brand, and deletes entries. Items can only be added
 * while the item count is under a limit, unless the ad-removal purchase is held. Every write runs
 * on the IO dispatcher and then posts an inventory-updated event.
 */
package app.model

import app.icons.RemoveAdsStore
import app.preferences.PreferenceStore
import app.events.EventBus
import com.taldarel.ejuicemasterdiy.R
import com.taldarel.ejuicemasterdiy.db.EJuiceDatabase
import com.taldarel.ejuicemasterdiy.db.entities.InventoryItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Date

class InventoryModel(
    @JvmField val preferences: PreferenceStore,
    private val premiumBought: RemoveAdsStore,
    @JvmField val database: EJuiceDatabase,
    val events: EventBus
) {

    /**
     * Each option carries a string resource id for its display label.
     */
    enum class SortOption(val labelRes: Int) {
        SORT_BY_NAME(R.string.sort_by_name),
        SORT_BY_LESS_AMOUNT(R.string.sort_by_less_amount),
        SORT_BY_MOST_AMOUNT(R.string.sort_by_more_amount),
        SORT_BY_DATE_DESC(R.string.sort_by_recently_updated)
    }

    @JvmField val itemLimit = 15

    suspend fun addOrUpdateItem(item: InventoryItem, amount: Int): Boolean {
        // The limit check also runs for new items that would merge into an existing entry.
        if (item.id == 0L && !canAddOneMoreItem()) return false

        return withContext(Dispatchers.IO) {
            if (item.hasPrimaryKey()) {
                // Mutates the caller's item in place; a null amount counts as zero, so adding 5
                // gives 5.
                item.amountMl = (item.amountMl ?: 0) + amount
                database.getInventoryDao().update(item)
            } else {
                val existingItem = getItemByNameAndBrand(item.name, item.brand)
                if (existingItem != null) {
                    // The merge adds amount and sets lastUpdated to the current time.
                    database.getInventoryDao().update(existingItem.copy(
                        amountMl = (existingItem.amountMl ?: 0) + amount,
                        lastUpdatedDate = Date()
                    ))
                } else {
                    // A fresh item's amount is replaced by the given amount, not added to it.
                    item.amountMl = amount
                    database.getInventoryDao().insert(item)
                }
            }
            // The event is posted inside the IO context, after the database write in this block.
            events.post("appEvent_inventoryUpdated")
            // True for every write path; false comes only from the limit check.
            true
        }
    }

    suspend fun canAddOneMoreItem(): Boolean {
        // With the purchase held, no database count is queried.
        if (premiumBought.isAdsRemoved()) return true

        // Without premium the inventory holds at most 10 items.
        return withContext(Dispatchers.IO) {
            // For example, 9 stored items allow one more, but 10 do not.
            database.getInventoryDao().getInventoryItemCount() < 10
        }
    }

    suspend fun deleteItem(id: Long) {
        withContext(Dispatchers.IO) {
            database.getInventoryDao().deleteById(id)
            // Posted after the delete call returns, inside the IO block.
            events.post("appEvent_inventoryUpdated")
        }
    }

    suspend fun getItemByNameAndBrand(name: String, brand: String): InventoryItem? {
        return withContext(Dispatchers.IO) {
            // Null means no item has this name and brand.
            database.getInventoryDao().findInventoryItem(name, brand)
        }
    }
}
