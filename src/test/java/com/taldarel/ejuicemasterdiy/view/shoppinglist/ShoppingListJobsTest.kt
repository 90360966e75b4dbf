/*
 * Drives the shopping-list tab through TabDriver helpers on a launched MainActivity. Rows are
 * seeded and read back directly through the app component's exporter model. Tests cover ticking,
 * sorting and bulk removal, adding and editing items, refusing an empty name, moving a bought item
 * into the inventory with its unit converted, and a pause, stop and resume cycle that must not
 * leave a second navigation. Because updates arrive asynchronously, most checks pass their
 * condition to settle { } and assert its result.
 */
package com.taldarel.ejuicemasterdiy.view.shoppinglist

import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.model.addShoppingListItem
import com.taldarel.ejuicemasterdiy.R
import com.taldarel.ejuicemasterdiy.view.MainActivity
import com.taldarel.ejuicemasterdiy.view.shoppinglist.TabDriver.click
import com.taldarel.ejuicemasterdiy.view.shoppinglist.TabDriver.component
import com.taldarel.ejuicemasterdiy.view.shoppinglist.TabDriver.confirm
import com.taldarel.ejuicemasterdiy.view.shoppinglist.TabDriver.current
import com.taldarel.ejuicemasterdiy.view.shoppinglist.TabDriver.launch
import com.taldarel.ejuicemasterdiy.view.shoppinglist.TabDriver.names
import com.taldarel.ejuicemasterdiy.view.shoppinglist.TabDriver.openTab
import com.taldarel.ejuicemasterdiy.view.shoppinglist.TabDriver.row
import com.taldarel.ejuicemasterdiy.view.shoppinglist.TabDriver.settle
import io.reactivex.plugins.RxJavaPlugins
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The shopping list, its item editor, moving to the inventory, a recipe's needs. */
@RunWith(RobolectricTestRunner::class)
class ShoppingListJobsTest {

    /**
     * Reads the stored list, bypassing the screen, so the assertions see what was persisted.
     */
    private fun stored(activity: MainActivity) = runBlocking { component(activity).exporter.getShoppingList() }

    private fun seed(activity: MainActivity, vararg names: String) = runBlocking {
        val model = component(activity).exporter
        // Every seeded row gets the brand "Acme".
        names.forEach { model.addShoppingListItem(model.createShoppingListItem(it, "Acme"), true) }
    }

    private fun list(activity: MainActivity) = activity.findViewById<RecyclerView>(R.id.rvShoppingList)

    @Test
    fun tickSortAndRemoveTicked() {
        val activity = launch()
        seed(activity, "Vanilla", "Lemon")
        openTab(activity, R.id.nav_graph_tab_shopping_list)
        assertTrue(settle { list(activity).adapter!!.itemCount == 2 })
        // The list shows Lemon before Vanilla even though Vanilla was seeded first.
        assertEquals(listOf("Lemon", "Vanilla"), names(list(activity)))

        row(list(activity), "Vanilla").findViewById<android.view.View>(R.id.cbTicked).performClick()
        // The tick must reach storage, not only the checkbox.
        assertTrue(settle { stored(activity).any { it.name == "Vanilla" && it.ticked } })

        // Sort "done items first": the ticked Vanilla moves to the top.
        shadowOf(activity).clickMenuItem(R.id.menu_sort)
        settle()
        val sorting = current(activity).childFragmentManager.findFragmentByTag("sortingCriteria") as DialogFragment
        sorting.requireView().findViewById<RadioButton>(2).performClick()
        assertTrue(settle { names(list(activity)) == listOf("Vanilla", "Lemon") })

        shadowOf(activity).clickMenuItem(R.id.menu_remove_ticked_items)
        // confirm answers the dialog with the given tag, so the removal runs only after
        // confirmation.
        confirm(activity, "confirmDeleteTicked")
        // Only the ticked Vanilla is removed, leaving Lemon both in storage and on screen.
        assertTrue(settle { stored(activity).map { it.name } == listOf("Lemon") })
        assertTrue(settle { names(list(activity)) == listOf("Lemon") })

        shadowOf(activity).clickMenuItem(R.id.menu_remove_all_items)
        confirm(activity, "confirmDeleteAll")
        assertTrue(settle { stored(activity).isEmpty() })
    }

    @Test
    fun addTwoItemsThenEditOne() {
        val activity = launch()
        openTab(activity, R.id.nav_graph_tab_shopping_list)
        // Items are added as Cherry then Apple but listed as Apple, Cherry.
        for (name in listOf("Cherry", "Apple")) {
            click(activity, R.id.fabAdd)
            assertTrue(settle { current(activity) is ShoppingListItemFragment })
            current(activity).requireView().findViewById<EditText>(R.id.etName).setText(name)
            click(activity, R.id.btSave)
            assertTrue(settle { current(activity) is ShoppingListFragment })
        }
        assertTrue(settle { names(list(activity)) == listOf("Apple", "Cherry") })

        row(list(activity), "Cherry").performClick()
        assertTrue(settle { current(activity) is ShoppingListItemFragment })
        val editor = current(activity).requireView()
        assertTrue(settle { editor.findViewById<EditText>(R.id.etName).text.toString() == "Cherry" })
        editor.findViewById<EditText>(R.id.etNotes).setText("the dark one")
        editor.findViewById<EditText>(R.id.etAmount).setText("3")
        click(activity, R.id.btSave)
        assertTrue(settle { stored(activity).any { it.name == "Cherry" && it.notes == "the dark one" && it.amount == 3 } })
        // Editing updates the existing row instead of adding one, so the count stays at two.
        assertEquals(2, stored(activity).size)
    }

    @Test
    fun aNewItemWithAnEmptyNameIsNotSaved() {
        val activity = launch()
        openTab(activity, R.id.nav_graph_tab_shopping_list)
        click(activity, R.id.fabAdd)
        assertTrue(settle { current(activity) is ShoppingListItemFragment })
        click(activity, R.id.btSave)
        // Save with an empty name keeps the editor open, shows a message and stores nothing.
        assertTrue(current(activity) is ShoppingListItemFragment)
        assertEquals(activity.getString(R.string.shopping_item_name_empty),
            current(activity).requireView().findViewById<TextView>(R.id.tvMessage).text.toString())
        assertTrue(stored(activity).isEmpty())
    }

    @Test
    fun moveABoughtItemIntoTheInventory() {
        val activity = launch()
        runBlocking {
            val model = component(activity).exporter
            // Amount 2 with unit "1 L" becomes 2 × 1000 = 2000 ml in the inventory.
            model.addShoppingListItem(model.createShoppingListItem("Vegetable glycerine", "").also { it.amount = 2; it.uom = "1 L" }, true)
        }
        openTab(activity, R.id.nav_graph_tab_shopping_list)
        assertTrue(settle { list(activity).adapter!!.itemCount == 1 })
        row(list(activity), "Vegetable glycerine").performClick()
        assertTrue(settle { current(activity) is ShoppingListItemFragment })
        // The test waits until the Move to inventory button is enabled before clicking it.
        assertTrue(settle { current(activity).requireView().findViewById<android.view.View>(R.id.btMoveToInventory).isEnabled })
        click(activity, R.id.btMoveToInventory)
        assertTrue(settle { current(activity) is ShoppingListFragment })
        val moved = runBlocking { component(activity).exporter.database.getInventoryDao().findInventoryItem("Vegetable glycerine", "") }
        assertEquals(2000, moved!!.amountMl)
        // The moved item leaves the shopping list.
        assertTrue(stored(activity).isEmpty())
    }

    @Test
    fun backFromTheBackgroundATapOpensTheEditorOnce() {
        val activity = launch()
        seed(activity, "Lemon")
        openTab(activity, R.id.nav_graph_tab_shopping_list)
        assertTrue(settle { list(activity).adapter!!.itemCount == 1 })
        // The activity goes through a full pause, stop, start and resume cycle, as it would
        // returning from the background.
        TabDriver.controller.pause().stop().start().resume()
        settle()
        // A second subscription left from before the stop would navigate again from the editor and fail.
        val errors = mutableListOf<Throwable>()
        // RxJava's global handler collects undeliverable errors, and reset in the finally block
        // restores it even when an assertion fails.
        RxJavaPlugins.setErrorHandler { errors += it }
        try {
            row(list(activity), "Lemon").performClick()
            assertTrue(settle { current(activity) is ShoppingListItemFragment })
            settle()
        } finally {
            RxJavaPlugins.reset()
        }
        assertEquals(emptyList<Throwable>(), errors)
        // Back returns to the list, which shows the editor had been opened only once.
        activity.onBackPressed()
        assertTrue(settle { current(activity) is ShoppingListFragment })
    }
}
