/*
 * Drives the batches screens in a running MainActivity. It mixes a batch from a new recipe, reads
 * the rows of the three tab pages, opens one batch, and deletes batches by swipe and from the
 * batch page. Batches are added through the activity's model and read back from it, while the
 * inventory DAO comes from the application's Hilt component, and MixDriver waits for screens to
 * settle between the steps.
 */
package com.taldarel.ejuicemasterdiy.view.batch

import android.view.View
import android.widget.CompoundButton
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.batch.BatchesListFragment
import app.batch.ReadyBatchesFragment
import app.batch.AllBatchesFragment
import app.batch.SteepingBatchesFragment
import app.core.AppComponent
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.taldarel.ejuicemasterdiy.R
import com.taldarel.ejuicemasterdiy.db.entities.EJuiceBatch
import com.taldarel.ejuicemasterdiy.db.entities.InventoryItem
import com.taldarel.ejuicemasterdiy.view.MainActivity
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

/** Mix a batch, browse the batch tabs, view one, delete. */
@RunWith(RobolectricTestRunner::class)
class BatchesTest {

    /**
     * Reads the saved batches from the model, so that assertions see what was stored and not what
     * the list shows.
     */
    private fun batches(activity: MainActivity) = runBlocking { activity.model.getSavedBatches() }

    /**
     * Reaches the database through the generated application component, the same instance the
     * activity's screens use.
     */
    private fun inventoryDao(activity: MainActivity) =
        ((activity.application as GeneratedComponentManager<*>).generatedComponent() as AppComponent)
            .exporter.database.getInventoryDao()

    private fun addBatch(activity: MainActivity, name: String, steepDays: Int) = runBlocking {
        val recipe = MixDriver.recipe(name).apply { this.steepDays = steepDays }
        // Saved directly with today's date, so the steep days alone decide which tab the batch
        // falls in.
        activity.model.addNewBatch(EJuiceBatch(0L, recipe, Date(), true))
    }

    private fun openBatchesTab(activity: MainActivity) {
        activity.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.nav_graph_tab_batches
        MixDriver.settle { MixDriver.destination(activity) == R.id.batchesTabsFragment }
    }

    /**
     * Pages are swiped by index, 0 all, 1 ready and 2 steeping, and the one fragment of the
     * requested type is then taken from the tab host's child fragments.
     */
    private inline fun <reified T : BatchesListFragment> page(activity: MainActivity, index: Int): T {
        val tabs = MixDriver.screen(activity)
        tabs.requireView().findViewById<ViewPager>(R.id.viewPager).currentItem = index
        MixDriver.settle()
        return tabs.childFragmentManager.fragments.filterIsInstance<T>().single()
    }

    private fun names(page: BatchesListFragment): List<String> {
        MixDriver.settle()
        // A row's name text is cut at " - ", so "Young Juice - something" compares as "Young
        // Juice".
        return MixDriver.rows(page.requireView().findViewById(R.id.rvBatches)).map { MixDriver.text(it, R.id.tvName).substringBefore(" - ") }
    }

    /** Answers the delete confirmation with the button; returns the question it asked. */
    private fun answer(manager: FragmentManager, button: Int): String {
        MixDriver.settle { manager.findFragmentByTag("confirmDelete") != null }
        val dialog = (manager.findFragmentByTag("confirmDelete") as DialogFragment).requireView()
        // The question is returned as title, colon, message, the form the test at the end
        // compares.
        val question = MixDriver.text(dialog, R.id.tvTitle) + ": " + MixDriver.text(dialog, R.id.tvMessage)
        dialog.findViewById<View>(button).performClick()
        MixDriver.settle()
        return question
    }

    @Test
    fun quickMixWithInventoryUpdateSavesBatchAndLowersStock() {
        val activity = MixDriver.launch()
        // 30 ml of one flavour in stock; mixing with inventory update on should leave 25.
        runBlocking { inventoryDao(activity).insert(InventoryItem(0L, "Strawberry", "Acme", 30, Date(), Date())) }
        activity.navController.navigate(R.id.action_newRecipeFromCategories,
            bundleOf("eJuiceRecipe" to MixDriver.recipe("Test"), "flavorWizardFlavors" to null))
        // The table shows once the calculation ran, which also suggests the steep days (Cream: 15).
        MixDriver.settle { MixDriver.mixingRows(activity).size == 5 }
        MixDriver.settle()
        MixDriver.screen(activity).requireView().findViewById<View>(R.id.btJustMixIt).performClick()
        MixDriver.settle { MixDriver.destination(activity) == R.id.newBatchFragment }
        MixDriver.settle { MixDriver.mixingRows(activity).size == 5 }
        // Row 2 of the mixing table is the nicotine base line.
        assertEquals("Nicotine base: 15.00 ml", MixDriver.mixingRows(activity)[2])

        val view = MixDriver.screen(activity).requireView()
        view.findViewById<CompoundButton>(R.id.swUpdateInventory).isChecked = true
        view.findViewById<View>(R.id.btMixed).performClick()
        // Saving navigates to the batches tabs, which marks the end of the save.
        MixDriver.settle { MixDriver.destination(activity) == R.id.batchesTabsFragment }

        val saved = batches(activity).single()
        assertEquals("Test", saved.recipe.name)
        assertEquals(25, runBlocking { inventoryDao(activity).findInventoryItem("Strawberry", "Acme") }!!.amountMl)
        assertEquals(listOf("Test"), names(page<AllBatchesFragment>(activity, 0)))
        // A new batch has not steeped yet, so it shows in the all page and the steeping page.
        assertEquals(listOf("Test"), names(page<SteepingBatchesFragment>(activity, 2)))
    }

    @Test
    fun tabsSplitReadyFromSteeping() {
        val activity = MixDriver.launch()
        addBatch(activity, "Ready Juice", 0)
        // 0 steep days make a batch ready at once, while 10 keep it steeping.
        addBatch(activity, "Young Juice", 10)
        openBatchesTab(activity)
        assertEquals("Batches", activity.supportActionBar!!.title.toString())
        assertEquals(setOf("Ready Juice", "Young Juice"), names(page<AllBatchesFragment>(activity, 0)).toSet())
        assertEquals(listOf("Ready Juice"), names(page<ReadyBatchesFragment>(activity, 1)))
        assertEquals(listOf("Young Juice"), names(page<SteepingBatchesFragment>(activity, 2)))
    }

    @Test
    fun batchOpensAndKeepsItsNotifyToggle() {
        val activity = MixDriver.launch()
        addBatch(activity, "Young Juice", 10)
        openBatchesTab(activity)
        val all = page<AllBatchesFragment>(activity, 0)
        // Opens the only row with a click, as a user tap would.
        MixDriver.rows(all.requireView().findViewById(R.id.rvBatches)).single().performClick()
        MixDriver.settle { MixDriver.destination(activity) == R.id.batchFragment }
        val view = MixDriver.screen(activity).requireView()
        assertEquals("Young Juice", MixDriver.text(view, R.id.tvName))
        val toggle = view.findViewById<CompoundButton>(R.id.swNotifyWhenReady)
        assertTrue(toggle.isChecked)
        toggle.performClick()
        // Waits for the toggle's change to reach the database before reading it back.
        MixDriver.settle { !batches(activity).single().notifyWhenReady }
        assertEquals(false, batches(activity).single().notifyWhenReady)
    }

    @Test
    fun deleteBySwipeAfterConfirmingAndFromTheBatchScreen() {
        val activity = MixDriver.launch()
        addBatch(activity, "Young Juice", 10)
        addBatch(activity, "Old Juice", 10)
        openBatchesTab(activity)
        val all = page<AllBatchesFragment>(activity, 0)
        val list = all.requireView().findViewById<RecyclerView>(R.id.rvBatches)

        fun swipe(name: String) {
            val row = MixDriver.rows(list).single { MixDriver.text(it, R.id.tvName).startsWith("$name - ") }
            val helper = (0 until list.itemDecorationCount).map { list.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().single()
            // ItemTouchHelper keeps its callback in a private field, read by reflection so the
            // swipe can be delivered without a touch gesture.
            val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
            callback.onSwiped(list.getChildViewHolder(row), ItemTouchHelper.LEFT)
        }

        swipe("Young Juice")
        // The blue button cancels: both batches must remain.
        answer(all.childFragmentManager, R.id.buttonBlue)
        assertEquals(2, batches(activity).size)

        swipe("Young Juice")
        // The red button confirms, which removes only the swiped batch.
        answer(all.childFragmentManager, R.id.buttonRed)
        assertEquals(listOf("Old Juice"), batches(activity).map { it.recipe.name })
        // The list updates after the database does, so the check waits for the rows to match.
        MixDriver.settle { names(all) == listOf("Old Juice") }
        assertEquals(listOf("Old Juice"), names(all))

        MixDriver.rows(list).single().performClick()
        MixDriver.settle { MixDriver.destination(activity) == R.id.batchFragment }
        MixDriver.screen(activity).requireView().findViewById<View>(R.id.btDelete).performClick()
        // Deleting from the batch page asks about the batch by its name, and confirming it returns
        // to the tabs with no batches left.
        assertEquals("Delete batch: Delete the batch of Old Juice?", answer(activity.supportFragmentManager, R.id.buttonRed))
        MixDriver.settle { MixDriver.destination(activity) == R.id.batchesTabsFragment }
        assertEquals(emptyList<EJuiceBatch>(), batches(activity))
    }
}
