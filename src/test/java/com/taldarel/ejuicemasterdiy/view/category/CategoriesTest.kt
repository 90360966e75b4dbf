/*
 * Tests for the category grid of the recipes tab. Each test gets its own RecipesTab, which has
 * walked the first-run wizard with sample recipes. Actions go through RecipesTab's text steps and
 * tile taps. Results are checked twice: in the database through categories(), and in the names the
 * grid shows.
 */
package com.taldarel.ejuicemasterdiy.view.category

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taldarel.ejuicemasterdiy.AppRun
import com.taldarel.ejuicemasterdiy.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The category grid of the recipes tab, reached through the first-run wizard. */
@RunWith(RobolectricTestRunner::class)
class CategoriesTest {
    /**
     * JUnit creates a new test-class instance for every test, so each test starts from its own
     * fresh install.
     */
    private val tab = RecipesTab()

    private fun click(id: Int) {
        tab.activity.findViewById<View>(id).performClick()
        // Settles so the screen or dialog opened by the click is present before the next step
        // looks for it.
        AppRun.settle()
    }

    /**
     * names scrolls each position into view, so tiles below the visible part of the grid are
     * included.
     */
    private fun grid() = tab.names(R.id.rvCategories)

    @Test
    fun gridShowsDefaultCategoriesWithRecipeCounts() {
        assertEquals(R.id.categoriesListFragment, tab.destination())
        assertEquals(listOf("Fruit", "Dessert", "Breakfast", "Drinks", "Minty", "Experimental"), grid())
        val count = tab.row(R.id.rvCategories, "Fruit").findViewById<TextView>(R.id.tvRecipes)
        // Fruit holds the sample recipes; Minty has none, so its count view is hidden rather than
        // showing zero.
        assertEquals("3 Recipes", count.text.toString())
        assertEquals(View.GONE, tab.row(R.id.rvCategories, "Minty").findViewById<TextView>(R.id.tvRecipes).visibility)
    }

    @Test
    fun newCategoryWithIconIsCreatedThenRenamed() {
        click(R.id.fabAddCategory)
        tab.steps("type etName Fruity")
        (tab.find("rvIcons") as RecyclerView).findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        AppRun.settle()
        tab.steps("tap btDone")
        val created = tab.categories().single { it.name == "Fruity" }
        assertEquals(2, created.iconid)
        assertTrue("Fruity" in grid())

        tab.tapCategory("Fruity", long = true)
        tab.steps("tap btEdit")
        assertTrue(tab.find("btDelete").isShown)
        tab.steps("type etName Fruity Mix", "tap btDone")
        // Matched by id, so the rename must update the same row and not add a new category.
        assertEquals("Fruity Mix", tab.categories().single { it.id == created.id }.name)
        assertTrue("Fruity Mix" in grid())
        assertFalse("Fruity" in grid())
    }

    /**
     * A step like "type etName" with no text clears the field, because steps passes an empty
     * string when there is no third part.
     */
    @Test
    fun emptyNameKeepsDoneDisabled() {
        click(R.id.fabAddCategory)
        assertFalse(tab.find("btDone").isEnabled)
        tab.steps("type etName Fruity")
        assertTrue(tab.find("btDone").isEnabled)
        tab.steps("type etName")
        assertFalse(tab.find("btDone").isEnabled)
    }

    @Test
    fun emptyCategoryIsDeletedAtOnce() {
        tab.tapCategory("Minty", long = true)
        // A category with no recipes goes without a confirmation dialog.
        tab.steps("tap btDelete")
        assertFalse(tab.categories().any { it.name == "Minty" })
        assertFalse("Minty" in grid())
    }

    @Test
    fun categoryRenamedInItsEditorIsDeletedFromThere() {
        tab.tapCategory("Minty", long = true)
        // The name is changed in the editor but never saved before Delete. Neither the old name
        // nor the typed one may remain.
        tab.steps("tap btEdit", "type etName Mint", "tap btDelete")
        assertFalse(tab.categories().any { it.name == "Minty" || it.name == "Mint" })
        assertFalse("Minty" in grid())
    }

    @Test
    fun builtInFruitsEditOffersNoDelete() {
        tab.tapCategory("Fruit", long = true)
        tab.steps("tap btEdit")
        // Looked up through rootView, because find only sees shown views and would throw for a
        // view that is GONE.
        assertEquals(View.GONE, tab.find("etName").rootView.findViewById<View>(R.id.btDelete).visibility)
    }

    @Test
    fun categoryWithRecipesAsksFirstAndNoKeepsIt() {
        tab.tapCategory("Dessert", long = true)
        tab.steps("tap btDelete", "tap No, wait")
        assertTrue(tab.categories().any { it.name == "Dessert" })
        assertTrue("Dessert" in grid())

        tab.tapCategory("Dessert", long = true)
        tab.steps("tap btDelete", "tap I'm sure")
        assertFalse(tab.categories().any { it.name == "Dessert" })
        assertFalse("Dessert" in grid())
    }

    @Test
    fun reorderedCategoriesKeepTheirOrderAfterRestart() {
        // Lines that are neither tap nor type go to AppRun.perform.
        tab.steps("menu menu_reorder_categories")
        val adapter = (tab.screen() as CategoriesListFragment).adapter!!
        assertTrue(adapter.selectionMode)
        // Dessert's handle is dragged onto Fruit, then released.
        val list = tab.find("rvCategories") as RecyclerView
        list.scrollToPosition(0)
        AppRun.settle()
        // Moves the holder at position 1 (Dessert) onto position 0 (Fruit). clearView then ends
        // the drag, as releasing the handle would.
        adapter.touchCallback.onMove(list, list.findViewHolderForAdapterPosition(1)!!, list.findViewHolderForAdapterPosition(0)!!)
        adapter.touchCallback.clearView(list, list.findViewHolderForAdapterPosition(0)!!)
        AppRun.settle()
        tab.steps("menu menu_done")
        assertEquals(listOf("Dessert", "Fruit"), grid().take(2))

        // The activity is destroyed and rebuilt, so the order seen afterwards must come from
        // storage.
        tab.restart()
        assertEquals(listOf("Dessert", "Fruit", "Breakfast"), grid().take(3))
    }

    @Test
    fun hideEmptyCategoriesShowsOnlyThoseWithRecipes() {
        // commit writes at once, so the flag is set before the restarted activity reads it.
        tab.activity.preferenceManager.prefs.edit().putBoolean("KEY_HIDE_EMPTY_CATEGORIES", true).commit()
        tab.restart()
        assertEquals(listOf("Fruit", "Dessert"), grid())
    }
}
