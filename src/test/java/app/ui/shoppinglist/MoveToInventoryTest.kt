/*
 * Checks how the shopping list screen's view model moves a bought item into the inventory. Each
 * test opens an item through the shared test support, runs moveToInventory, and then reads both
 * the inventory and the shopping list back from the database. The cases cover unit conversion to
 * millilitres, an amount whose unit is not understood, and the refusal at the free limit.
 */
package app.ui.shoppinglist

import app.model.InventoryTestSupport
import app.model.addShoppingListItem
import com.taldarel.ejuicemasterdiy.db.entities.ShoppingListItem
import com.taldarel.ejuicemasterdiy.view.shoppinglist.ShoppingListItemViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Date

/** Moving a bought shopping list item into the inventory (job 30). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MoveToInventoryTest {
    private val app = InventoryTestSupport()

    /**
     * Stores the item first, so that the view model holds the saved row, and then attaches it the
     * way the screen would.
     */
    private fun openItem(amount: Int, uom: String): ShoppingListItemViewModel = runBlocking {
        val item = app.shoppingList.addShoppingListItem(
            ShoppingListItem(0L, "Vegetable glycerine", "", "", amount, uom, Date(), false), true)
        ShoppingListItemViewModel(app.shoppingList, app.inventory).also { it.shoppingListItem = item }
    }

    @Test
    fun litresArriveAsMillilitresAndTheItemLeavesTheList() {
        // Two units of "1 L" should be stored as 2 × 1000 = 2000 ml, after which the item is gone
        // from the list and the close event has fired.
        val viewModel = openItem(2, "1 L")
        runBlocking { moveToInventory(viewModel) }
        val stored = runBlocking { app.inventory.getItemByNameAndBrand("Vegetable glycerine", "") }
        assertEquals(2000, stored!!.amountMl)
        assertNull(runBlocking { app.shoppingList.itemInDatabase("Vegetable glycerine", "") })
        assertEquals(Unit, viewModel.closeEvent.value)
    }

    @Test
    fun anUnknownUnitLeavesEverythingAsItWas() {
        // "1 bottle" has no volume to convert, so the inventory stays empty and the list item
        // keeps its unit unchanged.
        val viewModel = openItem(1, "1 bottle")
        runBlocking { moveToInventory(viewModel) }
        assertEquals(0, app.inventoryCount())
        assertEquals("1 bottle", runBlocking { app.shoppingList.itemInDatabase("Vegetable glycerine", "") }!!.uom)
    }

    @Test
    fun atTheFreeLimitTheMoveIsRefusedAndTheItemStays() {
        // Ten items are already in stock, so a move of "10 ml" is expected to raise the failure
        // event and to leave both tables as they were.
        app.fillInventory()
        val viewModel = openItem(1, "10 ml")
        runBlocking { moveToInventory(viewModel) }
        assertEquals(Unit, viewModel.moveFailedEvent.value)
        assertEquals(10, app.inventoryCount())
        assertEquals(1, runBlocking { app.shoppingList.getShoppingList() }.size)
    }
}
