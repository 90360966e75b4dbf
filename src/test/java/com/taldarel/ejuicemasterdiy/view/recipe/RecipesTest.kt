/*
 * Exercises a category's recipe list through RecipesTab: listing, sort criteria kept on the
 * category, custom drag order, searching through the recipe picker, notes, quick actions (rename,
 * move, clone, delete) and adding a recipe's needs to the shopping list. Checks read the screen
 * through tab.names and tab.find and the database through tab.recipes and tab.categories, so each
 * change is verified both as shown and as stored.
 */
package com.taldarel.ejuicemasterdiy.view.recipe

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import androidx.appcompat.widget.SearchView
import com.taldarel.ejuicemasterdiy.AppRun
import com.taldarel.ejuicemasterdiy.R
import com.taldarel.ejuicemasterdiy.db.entities.EJuiceRecipe
import com.taldarel.ejuicemasterdiy.db.entities.RecipesSortingCriteria
import com.taldarel.ejuicemasterdiy.view.category.RecipesTab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The recipes of a category, reached from the grid as a user does. */
@RunWith(RobolectricTestRunner::class)
class RecipesTest {
    /**
     * Unlike the More tab test, the driver takes no first step, so tests begin wherever it starts.
     */
    private val tab = RecipesTab()

    private fun list() = tab.names(R.id.rvRecipes)

    private fun openFruit() = tab.tapCategory("Fruit")

    /**
     * single fails the test if the name is missing or appears twice.
     */
    private fun recipe(name: String): EJuiceRecipe = tab.recipes().single { it.name == name }

    /**
     * Searches the view tree depth-first and returns the first SearchView found, or null if there
     * is none.
     */
    private fun searchView(root: View): SearchView? {
        if (root is SearchView) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) searchView(root.getChildAt(i))?.let { return it }
        return null
    }

    private fun search(text: String) {
        // Submit is false, so only the live filtering runs; the sleep and settle let its results
        // reach the list.
        searchView(tab.activity.window.decorView)!!.setQuery(text, false)
        Thread.sleep(300)
        AppRun.settle()
    }

    @Test
    fun categoryListsItsRecipes() {
        openFruit()
        assertEquals(R.id.recipesListFragment, tab.destination())
        assertEquals(listOf("Kanzilon", "Mango & Peach", "Strawberry Fog"), list())
        // The subtitle counts the same three recipes as the list.
        assertEquals("3 recipes", tab.activity.supportActionBar!!.subtitle.toString())
    }

    @Test
    fun sortCriterionReordersAndIsKeptForTheCategory() {
        openFruit()
        tab.steps("menu menu_sort_recipes", "tap Highest VG content")
        assertEquals("Strawberry Fog", list().first())
        // The criterion is stored on the category row, which is why reopening the category after
        // back keeps the order.
        assertEquals(RecipesSortingCriteria.SORT_BY_HIGHER_VG, tab.categories().single { it.id == 1L }.recipesSortingCriteria)
        tab.steps("back")
        openFruit()
        assertEquals("Strawberry Fog", list().first())
    }

    @Test
    fun manualOrderMovesOneAndKeepsIt() {
        openFruit()
        tab.steps("menu menu_sort_recipes", "tap Custom order")
        val fragment = tab.screen() as RecipesListFragment
        // Custom order switches the screen into a mode that offers Done.
        assertTrue(fragment.showDone)
        // Strawberry Fog is dragged from the bottom to the top, then released.
        fragment.moveItem(2, 0)
        // The release step is what commits the dragged order before Done leaves the mode.
        fragment.onDragReleased()
        AppRun.settle()
        tab.steps("menu menu_done", "back")
        openFruit()
        assertEquals(listOf("Strawberry Fog", "Kanzilon", "Mango & Peach"), list())
    }

    @Test
    fun searchNarrowsThenMatchesNothingThenOpensTheChoice() {
        tab.steps("menu menu_search_bar")
        assertEquals(R.id.recipePickerFragment, tab.destination())
        search("a")
        // The search covers recipes across categories, not only Fruit.
        assertEquals(listOf("Kanzilon", "Mango & Peach", "Strawberry Fog", "Thai Coconut Ice Cream", "Vanilla Cookie"), tab.names(R.id.rvItems))
        search("Mango")
        assertEquals(listOf("Mango & Peach"), tab.names(R.id.rvItems))
        search("zzz")
        assertEquals(emptyList<String>(), tab.names(R.id.rvItems))
        search("Mango")
        tab.row(R.id.rvItems, "Mango & Peach").performClick()
        AppRun.settle()
        assertEquals(R.id.recipeFragment, tab.destination())
        assertEquals("Mango & Peach", (tab.find("etRecipeName") as EditText).text.toString())
    }

    @Test
    fun noteTypedInDetailsIsKept() {
        openFruit()
        tab.tapRecipe("Kanzilon")
        assertEquals(R.id.recipeFragment, tab.destination())
        // Leaving the details screen with back is enough to save the note.
        tab.steps("type etNotes Shake well", "back")
        assertEquals("Shake well", recipe("Kanzilon").note)
        tab.tapRecipe("Kanzilon")
        assertEquals("Shake well", (tab.find("etNotes") as EditText).text.toString())
    }

    @Test
    fun quickActionsRenameAndMoveToAnotherCategory() {
        openFruit()
        tab.tapRecipe("Kanzilon", long = true)
        // Renaming from the quick actions leaves the category unchanged.
        tab.steps("type etRecipeName Kiwi Dream")
        assertEquals(1L, recipe("Kiwi Dream").category_id)

        val spinner = tab.find("spCategory") as Spinner
        // Choosing another category moves the recipe out of Fruit's list at once.
        spinner.setSelection(1)
        AppRun.settle()
        assertEquals(2L, recipe("Kiwi Dream").category_id)
        assertEquals(listOf("Mango & Peach", "Strawberry Fog"), list())
    }

    @Test
    fun cloneOpensTheCalculatorWithTheClone() {
        openFruit()
        tab.tapRecipe("Mango & Peach", long = true)
        tab.steps("tap btCloneRecipe")
        assertEquals(R.id.calculatorFragment, tab.destination())
        val clone = tab.activity.navController.currentBackStackEntry!!.arguments!!.getParcelable<EJuiceRecipe>("eJuiceRecipe")!!
        assertEquals("Mango & Peach Clone", clone.name)
        // The clone gets the " Clone" suffix and id 0, not the original's id.
        assertEquals(0L, clone.id)
    }

    @Test
    fun clonedRecipeIsSavedIntoItsCategory() {
        openFruit()
        tab.tapRecipe("Mango & Peach", long = true)
        // Saving the clone and dismissing the dialog returns to the category list.
        tab.steps("tap btCloneRecipe", "tap btSaveRecipe", "tap buttonBlue")
        assertEquals(1L, recipe("Mango & Peach Clone").category_id)
        assertEquals(R.id.recipesListFragment, tab.destination())
        assertTrue("Mango & Peach Clone" in list())
    }

    @Test
    fun deleteAfterConfirmation() {
        openFruit()
        tab.tapRecipe("Kanzilon", long = true)
        tab.steps("tap btDeleteRecipe", "tap No, wait")
        assertTrue(tab.recipes().any { it.name == "Kanzilon" })
        tab.tapRecipe("Kanzilon", long = true)
        tab.steps("tap btDeleteRecipe", "tap I'm sure")
        assertFalse(tab.recipes().any { it.name == "Kanzilon" })
        assertEquals(listOf("Mango & Peach", "Strawberry Fog"), list())
    }

    @Test
    fun detailsMenuAddsTheRecipesNeedsToTheShoppingListAndRemovesThem() {
        openFruit()
        tab.tapRecipe("Mango & Peach")
        tab.steps("menu action_toAddToShoppingList")
        val needs = listOf("Nicotine base", "Vegetable glycerine", "Propylene glycol", "Peaches and Cream", "Mango", "Sucralose Sweetener")
        assertEquals(needs, tab.names(R.id.rvItems))
        val shoppingList = { runBlocking { tab.activity.model.database.getShoppingListDao().queryShoppingListItems() } }
        // Add all copies every listed need, with the same note naming the recipe.
        tab.steps("menu menu_add_all")
        // Names are compared sorted because stored order can differ from the needs list.
        assertEquals(needs.sorted(), shoppingList().map { it.name }.sorted())
        assertEquals(setOf("Needed for recipe \"Mango & Peach\"."), shoppingList().map { it.notes }.toSet())
        tab.steps("menu menu_remove_all")
        assertEquals(emptyList<String>(), shoppingList().map { it.name })
    }
}
