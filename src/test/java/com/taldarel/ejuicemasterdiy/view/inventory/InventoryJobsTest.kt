/*
 * Tests for the inventory tab. Three items are inserted straight through the DAO, then the tab is
 * opened and the test waits for all three rows. The sort dialog, search, item editor and
 * swipe-to-delete are then driven, and each result is checked against the list's names and the
 * DAO's stored rows.
 */
package com.taldarel.ejuicemasterdiy.view.inventory

import android.widget.EditText
import android.widget.RadioButton
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.taldarel.ejuicemasterdiy.R
import com.taldarel.ejuicemasterdiy.db.entities.InventoryItem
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
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Date

/** Browse, search and sort the inventory; add or adjust stock; remove an item. */
@RunWith(RobolectricTestRunner::class)
class InventoryJobsTest {

    /**
     * The inventory DAO, reached through TabDriver's component and its exporter's database.
     */
    private fun dao(activity: MainActivity) = component(activity).exporter.database.getInventoryDao()

    /**
     * Amounts 12, 30 and 2 and last dates 3000, 2000 and 1000 are chosen so each sort option gives
     * a different order.
     */
    private fun seed(activity: MainActivity) = runBlocking {
        dao(activity).insert(InventoryItem(0L, "Vanilla", "Acme", 12, Date(), Date(3000L)))
        dao(activity).insert(InventoryItem(0L, "Apple", "Acme", 30, Date(), Date(2000L)))
        dao(activity).insert(InventoryItem(0L, "Mango", "Zest", 2, Date(), Date(1000L)))
    }

    private fun list(activity: MainActivity) = activity.findViewById<RecyclerView>(R.id.rvInventory)

    private fun openInventory(activity: MainActivity) {
        seed(activity)
        openTab(activity, R.id.nav_graph_tab_inventory)
        // The rows load asynchronously, so the test waits until the adapter holds all three.
        assertTrue(settle { list(activity).adapter!!.itemCount == 3 })
    }

    @Test
    fun browseSortAndSearch() {
        val activity = launch()
        openInventory(activity)
        // The default order is by name.
        assertEquals(listOf("Apple", "Mango", "Vanilla"), names(list(activity)))

        // 1: amount up, 2: amount down, 3: last updated first, 0: name.
        val expected = mapOf(1 to listOf("Mango", "Vanilla", "Apple"), 2 to listOf("Apple", "Vanilla", "Mango"),
            3 to listOf("Vanilla", "Apple", "Mango"), 0 to listOf("Apple", "Mango", "Vanilla"))
        // mapOf keeps insertion order, so options run 1, 2, 3 and then 0. That ends back on name
        // order. Sorting by amount up gives 2, 12, 30: Mango, Vanilla, Apple. Last updated first
        // uses the last Date: 3000, 2000, 1000.
        for ((option, order) in expected) {
            // Opens the sort dialog through the activity shadow's options menu.
            shadowOf(activity).clickMenuItem(R.id.menu_sort)
            assertTrue(settle { current(activity) is InventorySortingCriteriaDialog || activity.supportFragmentManager
                .findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.any { it is InventorySortingCriteriaDialog } })
            val dialog = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
                .childFragmentManager.fragments.first { it is InventorySortingCriteriaDialog }
            // The radio button is looked up by the plain integer id 0 to 3.
            dialog.requireView().findViewById<RadioButton>(option).performClick()
            assertTrue("sort $option", settle { names(list(activity)) == order })
        }

        val search = activity.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.menu_search_bar).actionView as SearchView
        // true submits the query. No name contains "zes", so only Mango can match, through its
        // second field.
        search.setQuery("zes", true)
        assertTrue(settle { names(list(activity)) == listOf("Mango") })
    }

    @Test
    fun addStockToAnItem() {
        val activity = launch()
        openInventory(activity)
        row(list(activity), "Mango").performClick()
        assertTrue(settle { current(activity) is InventoryItemFragment })
        // The amount text includes a unit. The expected total is 2 + 25 = 27 ml.
        current(activity).requireView().findViewById<EditText>(R.id.etAmount).setText("25 ml")
        click(activity, R.id.btConfirm)
        assertTrue(settle { runBlocking { dao(activity).findInventoryItem("Mango", "Zest") }!!.amountMl == 27 })
        // Confirming also returns to the inventory list.
        assertTrue(settle { current(activity) is InventoryFragment })
    }

    @Test
    fun anEmptyAmountCannotBeConfirmed() {
        val activity = launch()
        openInventory(activity)
        row(list(activity), "Mango").performClick()
        assertTrue(settle { current(activity) is InventoryItemFragment })
        current(activity).requireView().findViewById<EditText>(R.id.etAmount).setText("")
        settle()
        // An empty amount leaves Confirm disabled.
        assertTrue(!current(activity).requireView().findViewById<android.view.View>(R.id.btConfirm).isEnabled)
    }

    @Test
    fun removeOneItemBySwipeAndOneFromItsEditor() {
        val activity = launch()
        openInventory(activity)
        // Swipe Vanilla away: nothing is removed until the confirm dialog's "yes".
        val touchHelper = (0 until list(activity).itemDecorationCount).map { list(activity).getItemDecorationAt(it) }
            .first { it is ItemTouchHelper }
        // Reads ItemTouchHelper's private mCallback by reflection, so onSwiped can be called
        // directly without touch events.
        val swipe = ItemTouchHelper::class.java.getDeclaredField("mCallback").also { it.isAccessible = true }.get(touchHelper) as ItemTouchHelper.Callback
        swipe.onSwiped(list(activity).getChildViewHolder(row(list(activity), "Vanilla")), ItemTouchHelper.LEFT)
        settle()
        // The swipe alone changes nothing: all three rows are still stored until the dialog is
        // confirmed.
        assertEquals(3, runBlocking { dao(activity).getInventoryItemCount() })
        confirm(activity, "confirmDelete")
        assertTrue(settle { names(list(activity)) == listOf("Apple", "Mango") })

        row(list(activity), "Apple").performClick()
        assertTrue(settle { current(activity) is InventoryItemFragment })
        // The editor's Remove deletes the item with no confirm step in this test. It returns to
        // the list, leaving only Mango.
        click(activity, R.id.btRemove)
        assertTrue(settle { runBlocking { dao(activity).findInventoryItem("Apple", "Acme") } == null })
        assertTrue(settle { current(activity) is InventoryFragment })
        assertTrue(settle { names(list(activity)) == listOf("Mango") })
        assertNull(runBlocking { dao(activity).findInventoryItem("Apple", "Acme") })
    }
}
