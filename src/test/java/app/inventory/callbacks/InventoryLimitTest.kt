/*
 * Drives updateInventory with an InventoryItemViewModel set up like the item screen would set it
 * up: an item with id 0, a unit multiplier of 1 and the typed amount. InventoryTestSupport
 * supplies the database, the inventory and the count.
 */
package app.inventory.callbacks

import app.model.InventoryTestSupport
import com.taldarel.ejuicemasterdiy.db.entities.InventoryItem
import com.taldarel.ejuicemasterdiy.view.inventory.InventoryItemViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Date

/**
 * The premium gate: a user who has not bought adds a new inventory item only while fewer than 10 exist.
 * A new item named like a stored one adds to that one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class InventoryLimitTest {
    private val app = InventoryTestSupport()

    @Test
    fun theEleventhItemStopsAtTheGateForAnUnpaidUser() {
        // The count is asserted to stay at 10 afterwards, so Strawberry would be the eleventh
        // item.
        app.fillInventory()
        val viewModel = InventoryItemViewModel(app.inventory)
        viewModel.item = InventoryItem(0L, "Strawberry", "Acme", 0, Date(), Date())
        viewModel.unitMultiplier = 1
        viewModel.amountInput = "10 ml"
        runBlocking { updateInventory(viewModel) }
        // deleteEvent holding Unit, no Strawberry row and an unchanged count of 10 together show
        // that the write was refused.
        assertEquals(Unit, viewModel.deleteEvent.value)
        assertEquals(10, app.inventoryCount())
        assertNull(runBlocking { app.inventory.getItemByNameAndBrand("Strawberry", "Acme") })
    }

    @Test
    fun aNewItemNamedLikeAStoredOneAddsTheEnteredAmountToIt() {
        runBlocking { app.database.getInventoryDao().insert(InventoryItem(0L, "Strawberry", "Acme", 10, Date(), Date())) }
        val viewModel = InventoryItemViewModel(app.inventory)
        viewModel.item = InventoryItem(0L, "Strawberry", "Acme", 0, Date(), Date())
        viewModel.unitMultiplier = 1
        viewModel.amountInput = "5 ml"
        runBlocking { updateInventory(viewModel) }
        assertEquals(1, app.inventoryCount())
        // 10 ml already stored plus 5 entered gives 15 in the single existing row.
        assertEquals(15, runBlocking { app.inventory.getItemByNameAndBrand("Strawberry", "Acme") }!!.amountMl)
    }
}
