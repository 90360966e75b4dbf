/*
 * Drives the More tab through a RecipesTab driver under Robolectric. Each test starts with the tab
 * open, issues user-like steps, then checks the navigation destination, the rows on screen and the
 * database. The catalogue tests edit, add and delete user flavours and send one to the shopping
 * list or the inventory. The wizard tests hand chosen flavours to the calculator, and the backup
 * tests answer the document picker with a file in the cache directory. The remaining tests check
 * what settings, theme, about, what's new, the flavour picker and the products screen keep or
 * show.
 */
package com.taldarel.ejuicemasterdiy.view.more

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.util.TypedValue
import android.widget.Checkable
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import com.taldarel.ejuicemasterdiy.AppRun
import com.taldarel.ejuicemasterdiy.R
import com.taldarel.ejuicemasterdiy.view.batch.MixDriver
import com.taldarel.ejuicemasterdiy.view.category.RecipesTab
import com.taldarel.ejuicemasterdiy.view.product.ProductsActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

/**
 * What's new, the flavour catalogue and wizard, backup, settings, about and products of the More tab, reached through the first-run wizard and the bottom bar.
 */
@RunWith(RobolectricTestRunner::class)
class MoreTabTest {
    /**
     * JUnit builds a fresh instance of the class for every test, so each test gets its own driver
     * that has already tapped the More tab.
     */
    private val tab = RecipesTab().apply { steps("tap nav_graph_tab_more") }
    /**
     * This is a getter and not a stored value because tab.activity can be replaced (the theme test
     * sees a new activity after the switch), so the database is always reached through the current
     * activity.
     */
    private val db get() = tab.activity.model.database

    /**
     * Forwards to the driver's step runner, the one that adds the restart check tap avoids.
     */
    private fun steps(vararg lines: String) = tab.steps(*lines)

    /** One step without the restart check, so an activity it starts stays in the record. */
    private fun tap(target: String) {
        AppRun.perform(tab.activity, "tap $target")
        // Settling runs the work the tap queued, so a started activity is recorded before the
        // caller reads it.
        AppRun.settle()
    }

    /** Opens a brand's flavours, closing the screen's one-time tutorial if it shows. */
    private fun openBrand(brand: String) {
        steps("tap Flavors Catalog", "tap $brand")
        // The tutorial is dismissed only when it is present, so the helper works whether or not it
        // already appeared earlier in the test.
        if (shown("buttonBlue")) steps("tap buttonBlue")
    }

    /**
     * AppRun.find signals "not found" with IllegalArgumentException, which becomes false here; any
     * other exception still fails the test.
     */
    private fun shown(text: String): Boolean = try {
        AppRun.find(tab.activity, text); true
    } catch (e: IllegalArgumentException) {
        false
    }

    /**
     * Fails the test if no view in the activity has the id.
     */
    private fun text(id: Int): String = tab.activity.findViewById<TextView>(id).text.toString()

    /** Types a search and submits it, as the toolbar's search field does. */
    private fun search(menuId: Int, query: String) {
        val item = tab.activity.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu.findItem(menuId)
        // The search item is expanded first, as a user opening search would, and then the query is
        // set with submit true.
        item.expandActionView()
        (item.actionView as SearchView).setQuery(query, true)
        AppRun.settle()
        // Settling, sleeping and settling again lets results that arrive after a real-time delay
        // reach the list before the caller asserts.
        Thread.sleep(200)
        AppRun.settle()
    }

    /**
     * Reads the user flavour table directly and returns null when no row has exactly that name, so
     * null means the preinstalled entry has no user override.
     */
    private fun userFlavor(name: String) = runBlocking { db.getFlavorDao().list() }.firstOrNull { it.name == name }

    @Test
    fun catalogueListsBrandsThenFlavoursAndSearchNarrows() {
        steps("tap Flavors Catalog")
        assertEquals(R.id.brandsFragment, tab.destination())
        val house = tab.row(R.id.rvBrands, "House Flavors")
        // The count "4 concentrates" matches the four names the brand lists below.
        assertEquals("4 concentrates", house.findViewById<TextView>(R.id.tvNumberOfFlavors).text.toString())
        assertEquals("HF", house.findViewById<TextView>(R.id.tvBrandShort).text.toString())
        steps("back")
        openBrand("House Flavors")
        assertEquals(listOf("Banana", "Cool Mint", "Strawberry", "Vanilla Custard"), tab.names(R.id.rvItems))
        search(R.id.menu_search_bar, "straw")
        assertEquals(listOf("Strawberry"), tab.names(R.id.rvItems))
        // A query that matches nothing swaps the list for the add-new-flavour panel.
        search(R.id.menu_search_bar, "zzz")
        assertEquals(View.VISIBLE, tab.activity.findViewById<View>(R.id.clAddNewFlavor).visibility)
        assertEquals(View.GONE, tab.activity.findViewById<View>(R.id.rvItems).visibility)
    }

    @Test
    fun percentageChangeIsKeptAsUserRowThenReverted() {
        openBrand("House Flavors")
        steps("tap Strawberry")
        // The preinstalled suggestion for Strawberry is 5.
        assertEquals("5", text(R.id.etSuggestedPercentage))
        // A lone decimal point is no number: Save keeps nothing.
        steps("type etSuggestedPercentage .", "tap btSave")
        assertNull(userFlavor("Strawberry"))
        steps("type etSuggestedPercentage 3.5", "tap btSave")
        val overlay = userFlavor("Strawberry")!!
        // The value is kept as a whole part plus hundredths, so 3.5 is stored as percentage 3 and
        // percentageDecimals 50, and 1.05 would be stored as 1 and 5.
        assertEquals(3, overlay.percentage)
        assertEquals(50, overlay.percentageDecimals)
        // The user row wins over the preinstalled one in the brand's list.
        steps("back")
        val row = tab.row(R.id.rvItems, "Strawberry")
        assertTrue(row.findViewById<TextView>(R.id.tvSuggestedPercentage).text.contains("3.5"))
        // After the confirmed revert the user row is deleted, and the field falls back to the
        // preinstalled 5.
        steps("tap Strawberry", "tap btRevert", "tap Yes")
        assertNull(userFlavor("Strawberry"))
        assertEquals("5", text(R.id.etSuggestedPercentage))
    }

    @Test
    fun newFlavourShowsUnderItsBrandAndCanBeDeleted() {
        openBrand("House Flavors")
        steps("tap fabAdd", "type etFlavorName Test Melon", "type etBrand Test Brand",
            "type etSuggestedPercent 1.05", "type etSteepTime 5", "tap btAdd", "back")
        assertEquals(5, userFlavor("Test Melon")!!.steeping)
        // The typed brand becomes a new brand row counting only the one user flavour.
        assertEquals("1 concentrates", tab.row(R.id.rvBrands, "Test Brand").findViewById<TextView>(R.id.tvNumberOfFlavors).text.toString())
        steps("tap Test Brand")
        if (shown("buttonBlue")) steps("tap buttonBlue")
        assertEquals(listOf("Test Melon"), tab.names(R.id.rvItems))
        val row = tab.row(R.id.rvItems, "Test Melon")
        // The percentage keeps both decimals, 1.05, as typed.
        assertEquals("Suggested percentage: 1.05%", row.findViewById<TextView>(R.id.tvSuggestedPercentage).text.toString())
        assertEquals("Steeping time: ~5 days", row.findViewById<TextView>(R.id.tvSteeping).text.toString())
        steps("tap Test Melon")
        assertEquals("5", text(R.id.etSteeping))
        steps("tap btDelete", "tap Yes")
        assertNull(userFlavor("Test Melon"))
    }

    @Test
    fun flavourPageAddsTheFlavourToTheShoppingList() {
        openBrand("House Flavors")
        steps("tap Strawberry", "tap btAddToShoppingList")
        // The shopping-list editor opens pre-filled with the flavour's name and brand, and Save
        // returns to the flavour page.
        assertEquals(R.id.shoppingListItemFragment2, tab.destination())
        assertEquals("Strawberry", text(R.id.etName))
        assertEquals("House Flavors", text(R.id.etBrand))
        steps("tap btSave")
        assertEquals(R.id.flavorFragment, tab.destination())
        assertEquals(listOf("Strawberry"), runBlocking { db.getShoppingListDao().queryShoppingListItems() }.map { it.name })
        // Three backs climb from the flavour page to the brand list, then to the catalogue and
        // then to More, before the tab is switched.
        steps("back", "back", "back", "tap nav_graph_tab_shopping_list")
        assertEquals(listOf("Strawberry"), tab.names(R.id.rvShoppingList))
    }

    @Test
    fun flavourPageAddsTheFlavourToTheInventory() {
        openBrand("House Flavors")
        steps("tap Strawberry", "tap btAddToInventory")
        assertEquals(R.id.inventoryItemFragment2, tab.destination())
        assertEquals("Strawberry", text(R.id.tvName))
        steps("type etAmount 30 ml", "tap btConfirm")
        // The typed "30 ml" is stored as amountMl 30 on the row found by name and brand.
        assertEquals(30, runBlocking { db.getInventoryDao().findInventoryItem("Strawberry", "House Flavors") }!!.amountMl)
        steps("back", "back", "back", "tap nav_graph_tab_inventory")
        assertEquals(listOf("Strawberry"), tab.names(R.id.rvInventory))
    }

    @Test
    fun wizardListsMatchesAndDoneOpensCalculatorWithThem() {
        steps("tap Flavor Wizard")
        assertEquals(R.id.flavorWizardFragment, tab.destination())
        // Names in the wizard list are lowercase; tapping one chooses it, and the list then
        // reloads with matching flavours, each showing a percentage.
        tab.row(R.id.rvFlavors, "strawberry").performClick()
        AppRun.settle()
        val matches = tab.rows(R.id.rvFlavors)
        assertTrue(matches.isNotEmpty())
        assertTrue(matches.all { it.findViewById<TextView>(R.id.tvPercentage).text.contains("%") })
        matches.first().performClick()
        AppRun.settle()
        steps("tap btDone")
        assertEquals(R.id.calculatorFragment, tab.destination())
        // Done passes the picks as a string array argument, with the first chosen flavour at index
        // 0 and the picked match after it.
        val flavors = tab.activity.navController.currentBackStackEntry!!.arguments!!.getStringArray("flavorWizardFlavors")!!
        assertEquals(2, flavors.size)
        assertEquals("strawberry", flavors[0])
    }

    @Test
    fun longPressOnAChosenFlavourRemovesItsChipAndReloads() {
        steps("tap Flavor Wizard")
        // The full list is captured before any choice so the reload after removal can be compared
        // against it.
        val all = tab.names(R.id.rvFlavors)
        tab.row(R.id.rvFlavors, "strawberry").performClick()
        AppRun.settle()
        val chips = tab.activity.findViewById<ViewGroup>(R.id.llFlavorsIcons)
        assertEquals(1, chips.childCount)
        // A long press on the only chip removes the choice, hides the already-chosen panel and
        // restores the full list.
        chips.getChildAt(0).performLongClick()
        AppRun.settle()
        assertEquals(0, chips.childCount)
        assertEquals(View.GONE, tab.activity.findViewById<View>(R.id.clAlreadyChosen).visibility)
        assertEquals(all, tab.names(R.id.rvFlavors))
    }

    @Test
    fun backupByUnpaidUserStopsAtTheGate() {
        steps("tap Backup / Restore")
        // tap is used instead of steps so the started activity stays in the shadow's record; each
        // nextStartedActivity read takes one entry off that record, so the second read sees only
        // Restore's start.
        tap("btBackup")
        val started = shadowOf(tab.activity).nextStartedActivity
        assertEquals(ProductsActivity::class.java.name, started.component!!.className)
        tap("btRestore")
        assertEquals(ProductsActivity::class.java.name, shadowOf(tab.activity).nextStartedActivity.component!!.className)
        assertFalse(tab.activity.adsRemoveBoughtSubject.isAdsRemoved())
    }

    /** Answers the document picker the activity just started with the given file. */
    private fun answerPicker(action: String, file: File) {
        // Takes the pending request for a result, checks its action, and backs a content URI with
        // the file: an output stream for a create request and an input stream for an open request.
        val shadow = shadowOf(tab.activity)
        val request = shadow.nextStartedActivityForResult
        assertEquals(action, request.intent.action)
        val uri = Uri.parse("content://documents/" + file.name)
        val resolver = shadowOf(tab.activity.contentResolver)
        if (action == Intent.ACTION_CREATE_DOCUMENT) resolver.registerOutputStream(uri, FileOutputStream(file))
        else resolver.registerInputStream(uri, FileInputStream(file))
        // Returning RESULT_OK with the URI as data is what a real picker would send; the settle,
        // sleep, settle sequence then lets the file work finish.
        shadow.receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        AppRun.settle()
        Thread.sleep(300)
        AppRun.settle()
    }

    private fun premiumBackupScreen() {
        // Premium set only through the store the app reads it from, by the test itself.
        tab.activity.adsRemoveBoughtSubject.setAdsRemoved(true)
        // Premium is set before the screen opens, so Backup and Restore skip the products gate.
        steps("tap Backup / Restore")
    }

    @Test
    fun backupWrittenToFileThenRestoreReplacesEverything() {
        premiumBackupScreen()
        val file = File(tab.activity.cacheDir, "backup.json")
        tap("btBackup")
        tap("btBackupNow")
        answerPicker(Intent.ACTION_CREATE_DOCUMENT, file)
        // The backup file must be written during the create step before it can be read back during
        // restore.
        assertTrue(file.readText().contains("\"recipes\""))
        val recipesBefore = tab.recipes().map { it.name }.sorted()
        runBlocking { db.getRecipeDao().deleteAll() }
        // Recipes are deleted straight in the database so that only the restore can bring them
        // back.
        assertTrue(tab.recipes().isEmpty())
        tap("btRestore")
        // Yes confirms that the restore replaces the current data.
        tap("Yes")
        answerPicker(Intent.ACTION_OPEN_DOCUMENT, file)
        // Names are compared sorted, so the order in which rows come back does not matter.
        assertEquals(recipesBefore, tab.recipes().map { it.name }.sorted())
    }

    @Test
    fun fileThatIsNotABackupIsRefusedAndChangesNothing() {
        premiumBackupScreen()
        // The file is valid JSON but has no backup structure.
        val file = File(tab.activity.cacheDir, "notes.json").apply { writeText("{\"hello\": 1}") }
        val before = tab.recipes().size
        tap("btRestore")
        tap("Yes")
        answerPicker(Intent.ACTION_OPEN_DOCUMENT, file)
        assertEquals("The selected backup file cannot be imported", ShadowToast.getTextOfLatestToast())
        // The recipe count is unchanged after the refusal.
        assertEquals(before, tab.recipes().size)
    }

    @Test
    fun eachSettingIsKeptAfterRestartAndTheUnitShowsInTheCalculator() {
        // One tap leaves the notify switch unchecked, so it starts out checked.
        steps("tap Settings", "tap swHideEmptyCategories", "tap swNotifyAutomatically", "tap Grams")
        (AppRun.find(tab.activity, "spDeleteBatchesAfter") as Spinner).setSelection(2)
        AppRun.settle()
        // The preferences handle is taken before the restart and still reads the same stored file
        // afterwards.
        val prefs = tab.activity.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)
        assertTrue(prefs.getBoolean("KEY_HIDE_EMPTY_CATEGORIES", false))
        // Every setting is read again after the restart, which proves it was persisted and not
        // just held in the view.
        tab.restart()
        steps("tap nav_graph_tab_more", "tap Settings")
        assertTrue((AppRun.find(tab.activity, "swHideEmptyCategories") as Checkable).isChecked)
        assertFalse((AppRun.find(tab.activity, "swNotifyAutomatically") as Checkable).isChecked)
        assertEquals("After 10 days", text(R.id.tvAfter))
        assertEquals(10, prefs.getInt("DELETE_COMPLETED_BATCHES_AFTER_DAYS", 1000))
        // Grams: the calculator's mixing table gives every amount in grams.
        steps("back", "tap nav_graph_tab_recipes", "menu menu_new_recipe")
        // MixDriver.settle returns whether the mixing rows appeared before its wait ended.
        assertTrue(MixDriver.settle { MixDriver.mixingRows(tab.activity).isNotEmpty() })
        assertTrue(MixDriver.mixingRows(tab.activity).toString(), MixDriver.mixingRows(tab.activity).all { it.endsWith(" g") })
    }

    @Test
    fun themeSwitchRestartsInTheOtherTheme() {
        val dark = tab.activity
        // The test starts in the dark theme.
        assertFalse(dark.preferenceManager.isLightThemeOn())
        steps("tap Settings", "tap btSwitchTheme")
        // Switching the theme recreates the activity, so the driver now holds a different
        // instance.
        assertNotSame(dark, tab.activity)
        assertTrue(tab.activity.preferenceManager.isLightThemeOn())
        val textColor = TypedValue()
        tab.activity.theme.resolveAttribute(R.attr.colorTextPrimary, textColor, true)
        // Under the light theme the colorTextPrimary attribute resolves to the light colour
        // resource.
        assertEquals(tab.activity.getColor(R.color.colorTextPrimaryLight), textColor.data)
    }

    @Test
    fun whatsNewFromMoreShowsItsTitleAndNextGoesBack() {
        steps("tap What's New")
        assertEquals("What's new", tab.activity.supportActionBar!!.title.toString())
        steps("tap btNext")
        // Next returns to the More root.
        assertEquals(R.id.moreFragment, tab.destination())
    }

    @Test
    fun aboutAndTermsShowTheirText() {
        steps("tap About")
        assertTrue(text(R.id.tvAppNameAndVersion).contains("1046"))
        assertTrue(text(R.id.tvIconsMadeBy).isNotBlank())
        // The terms screen fills three separate text blocks.
        steps("tap btTermsOfUse")
        assertTrue(text(R.id.tvAboutThisApp).isNotBlank())
        assertTrue(text(R.id.tvAboutVaping).isNotBlank())
        assertTrue(text(R.id.tvAboutTrademarks).isNotBlank())
    }

    @Test
    fun pickerFiltersAndReturnsTheFlavourToTheCalculator() {
        steps("tap nav_graph_tab_recipes", "menu menu_new_recipe")
        if (shown("buttonBlue")) steps("tap buttonBlue")
        // The new recipe has no flavour yet: Add flavor still shows.
        steps("tap btAddFlavor")
        assertEquals(R.id.flavorPickerFragment, tab.destination())
        val item = tab.activity.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu.findItem(R.id.menu_search_bar)
        item.expandActionView()
        (item.actionView as SearchView).setQuery("vanilla", false)
        Thread.sleep(200)
        AppRun.settle()
        // distinct and filter confine the check to Vanilla entries, whatever else the list holds.
        assertEquals(listOf("Vanilla Custard"), tab.names(R.id.rvItems).distinct().filter { it.contains("Vanilla") })
        assertFalse(tab.names(R.id.rvItems).contains("Strawberry"))
        // Tapping a row returns to the calculator with that flavour shown.
        tab.row(R.id.rvItems, "Vanilla Custard").performClick()
        AppRun.settle()
        assertEquals(R.id.calculatorFragment, tab.destination())
        assertTrue(shown("Vanilla Custard"))
    }

    @Test
    fun productsScreenOpensFromMoreAndShowsNotBought() {
        tap("Go Premium")
        val intent = shadowOf(tab.activity).nextStartedActivity
        assertEquals(ProductsActivity::class.java.name, intent.component!!.className)
        // Robolectric records a started activity without launching it, so the products screen is
        // built by hand from the recorded intent.
        val products = org.robolectric.Robolectric.buildActivity(ProductsActivity::class.java, intent).setup().get()
        AppRun.settle()
        // The billing stand-in lists the product; the user has not bought it, so Buy shows.
        assertEquals(View.VISIBLE, products.findViewById<View>(R.id.llProduct).visibility)
        assertEquals(View.VISIBLE, products.findViewById<View>(R.id.btBuy).visibility)
        // Buy runs the flow to billing's answer: the user did not pay, so the purchase is not completed.
        products.findViewById<View>(R.id.btBuy).performClick()
        AppRun.settle()
        assertEquals(View.VISIBLE, products.findViewById<View>(R.id.llError).visibility)
        // With the user not paying, Buy ends in the error panel, and premium stays off.
        assertEquals("Unable to complete the purchase (1)", products.findViewById<TextView>(R.id.tvError).text.toString())
        assertFalse(tab.activity.adsRemoveBoughtSubject.isAdsRemoved())
    }
}
