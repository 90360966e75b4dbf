/*
 * Builds the inventory and shopping list models of an unpaid user over one in-memory Room
 * database, one preferences file and one event bus, so that both models see the same rows and
 * events. Tests create one instance each, use the two models, and call the helpers to prefill or
 * count the inventory through the DAO directly.
 */
package app.model

import android.content.Context
import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import app.events.EventBus
import app.icons.RemoveAdsStore
import app.preferences.PreferenceStore
import com.taldarel.ejuicemasterdiy.db.EJuiceDatabase
import com.taldarel.ejuicemasterdiy.db.entities.InventoryItem
import kotlinx.coroutines.runBlocking
import java.util.Date

/** The inventory and shopping list models of an unpaid user, on an in-memory database. */
class InventoryTestSupport {
    val context: Context = RuntimeEnvironment.getApplication()
    val prefs = context.getSharedPreferences("inventory-test", Context.MODE_PRIVATE)
    val events = EventBus(prefs)
    /**
     * In memory, so each instance starts with empty tables and leaves nothing behind for the next
     * test.
     */
    val database: EJuiceDatabase = Room.inMemoryDatabaseBuilder(context, EJuiceDatabase::class.java).build()
    val inventory = InventoryModel(PreferenceStore(prefs), RemoveAdsStore(prefs, events), database, events)
    val shoppingList = ShoppingListModel(database, events, PreferenceStore(prefs), context)

    /** Fills the inventory up to the free limit of 10 items. */
    fun fillInventory() = runBlocking {
        for (i in 1..10) {
            // Writes straight through the DAO rather than through the model, so filling up the
            // stock never meets the limit the tests then check.
            database.getInventoryDao().insert(InventoryItem(0L, "Flavor $i", "Brand", 10, Date(), Date()))
        }
    }

    /**
     * Blocks on the DAO's count, so assertions compare against the rows actually stored, not a
     * cached value.
     */
    fun inventoryCount(): Int = runBlocking { database.getInventoryDao().getInventoryItemCount() }
}
