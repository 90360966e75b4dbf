/*
 * Tests for tutorials, the rating prompt, the premium check at start, the ad slot and the
 * developer screen. Most tests launch through TabDriver. after moves the main looper's clock
 * forward so delayed posts run, and dialog looks for fragments by tag. Preferences are read
 * directly to confirm side effects. The developer-screen tests use RecipesTab instead, so the
 * wizard's sample recipes exist.
 */
package com.taldarel.ejuicemasterdiy.view.help

import android.app.NotificationManager
import android.content.Context
import app.billing.PurchaseVerifier
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.taldarel.ejuicemasterdiy.AppRun
import com.taldarel.ejuicemasterdiy.R
import com.taldarel.ejuicemasterdiy.view.MainActivity
import com.taldarel.ejuicemasterdiy.view.category.RecipesTab
import app.development.calculateRemainingSteepDays
import kotlinx.coroutines.runBlocking
import com.taldarel.ejuicemasterdiy.view.shoppinglist.TabDriver
import com.taldarel.ejuicemasterdiy.view.shoppinglist.TabDriver.launch
import com.taldarel.ejuicemasterdiy.view.shoppinglist.TabDriver.openTab
import com.taldarel.ejuicemasterdiy.view.shoppinglist.TabDriver.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Tutorials, the rating prompt, the premium re-check at start, ads for free users and the developer screen. */
@RunWith(RobolectricTestRunner::class)
class HelpRatingPremiumAdsTest {

    /**
     * Opens the same preference files the assertions below check.
     */
    private fun prefs(name: String) = RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE)

    /** Lets the app's delayed posts (tutorial 0.5 s, launch event 1 s) come due. */
    private fun after(ms: Long) {
        // idleFor moves the paused main looper's clock forward and runs what comes due. after(600)
        // passes the 0.5 s tutorial delay and after(1100) the 1 s launch event.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        settle()
    }

    /**
     * Null when no fragment has the tag, so it serves for both presence and absence checks.
     */
    private fun dialog(activity: MainActivity, tag: String): Fragment? = activity.supportFragmentManager.findFragmentByTag(tag)

    private fun text(fragment: Fragment, id: Int) = fragment.requireView().findViewById<TextView>(id).text.toString()

    @Test
    fun categoriesTutorialShowsOnceOnItsScreenAndNotOnTheFlavours() {
        val activity = launch()
        after(600)
        // The !! fails the test when the tutorial is missing.
        val tutorial = dialog(activity, "tutorial")!!
        assertEquals("Tutorial", text(tutorial, R.id.tvTitle))
        assertTrue(text(tutorial, R.id.tvMessage).startsWith("Recipe categories"))
        tutorial.requireView().findViewById<View>(R.id.buttonBlue).performClick()
        // Waits until the dismissed dialog fragment is actually removed before navigating on.
        settle { dialog(activity, "tutorial") == null }

        openTab(activity, R.id.nav_graph_tab_more)
        AppRun.perform(activity, "tap Flavors Catalog"); settle()
        AppRun.perform(activity, "tap House Flavors"); settle()
        after(600)
        assertNull(dialog(activity, "tutorial"))
        // The key is built from the Class object's toString, which starts with "class ". It
        // matches only a key built the same way.
        assertTrue(prefs("app_preferences").getBoolean("tutorialShown_" + com.taldarel.ejuicemasterdiy.view.category.CategoriesListFragment::class.java + "_started", false))

        // Settings' "show tutorials again" says so, and the categories tutorial comes back.
        activity.navController.popBackStack(R.id.moreFragment, false); settle()
        AppRun.perform(activity, "tap Settings"); settle()
        AppRun.perform(activity, "tap btShowTutorial"); after(600)
        val cleared = dialog(activity, "tutorial")!!
        // The confirmation shows under the same "tutorial" tag, with a message starting
        // "Tutorials".
        assertTrue(text(cleared, R.id.tvMessage).startsWith("Tutorials"))
        cleared.requireView().findViewById<View>(R.id.buttonBlue).performClick()
        settle { dialog(activity, "tutorial") == null }
        openTab(activity, R.id.nav_graph_tab_recipes)
        after(600)
        // With the flags cleared, the categories tutorial appears again.
        assertTrue(text(dialog(activity, "tutorial")!!, R.id.tvMessage).startsWith("Recipe categories"))
    }

    @Test
    fun fifthLaunchAsksForARatingOnce() {
        // A stored count of 4 makes the launch below the fifth.
        prefs("firstRunPreference").edit().putInt("appEvent_appLaunch", 4).commit()
        val activity = launch()
        after(1100)
        // settle returns the condition's final value, so the assertion fails if the prompt never
        // appears.
        assertTrue(settle { dialog(activity, "rating") != null })
        val prompt = dialog(activity, "rating")!!
        assertEquals("Looks like you love this app!", text(prompt, R.id.tvTitle))
        assertEquals("Rate on Google Play!", text(prompt, R.id.buttonBlue))
        // The flag is already set while the prompt is showing, before any answer.
        assertTrue(prefs("app_preferences").getBoolean("ALREADY_ASKED_FOR_RATING", false))
        // Answered once: the next launch does not ask again.
        prompt.requireView().findViewById<View>(R.id.buttonBlue).performClick()
        settle()
        // A second launch in the same test keeps the preferences, including the flag set above.
        val next = launch()
        after(1100)
        assertNull(dialog(next, "rating"))
    }

    @Test
    fun anEarlyLaunchDoesNotAskForARating() {
        // A count of 2 makes this only the third launch.
        prefs("firstRunPreference").edit().putInt("appEvent_appLaunch", 2).commit()
        val activity = launch()
        after(1100)
        assertNull(dialog(activity, "rating"))
        assertFalse(prefs("app_preferences").getBoolean("ALREADY_ASKED_FOR_RATING", false))
    }

    @Test
    fun startUpRecheckLeavesAnUnpaidUserUnpaid() {
        val activity = launch()
        after(1100)
        assertFalse(activity.adsRemoveBoughtSubject.isAdsRemoved())
        // The same check, asked again: the verifier stand-in refuses, so no valid purchase comes back.
        var answer: Any? = null
        // Success and error both store into answer, so either outcome ends the wait. An error also
        // passes the check below, since it is not HasValidPurchase.
        activity.checkHasValidPurchase.execute("ejuicemasterdiy_premium").subscribe({ answer = it }, { answer = it })
        settle { answer != null }
        assertFalse(answer is PurchaseVerifier.VerificationResult.HasValidPurchase)
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        // The products menu item stays visible for a user with no purchase.
        assertTrue(toolbar.menu.findItem(R.id.menu_products).isVisible)
    }

    @Test
    fun newRecipeShowsTheAdSlotToAFreeUser() {
        val activity = launch()
        AppRun.perform(activity, "menu menu_new_recipe")
        // The slot polls at once; its answer comes back through the main looper.
        assertTrue(settle { TabDriver.current(activity).view?.findViewById<View>(R.id.adContainer)?.isShown == true })
    }

    /** The developer screen, from the More tab's menu, on the sample recipes. */
    @Test
    fun developerScreenFillsInventoryMixesMarksReadyAndNotifies() {
        val tab = RecipesTab()
        // The developer screen is reached from the More tab's options menu.
        tab.steps("tap nav_graph_tab_more", "menu action_toDevelopment")
        val activity = tab.activity
        assertEquals("Development", activity.findViewById<Toolbar>(R.id.toolbar).title.toString())
        val model = activity.model
        tab.steps("tap btInventory")
        // settle re-runs the blocking DAO query on every round until inventory rows exist.
        assertTrue(settle { runBlocking { model.database.getInventoryDao().getInventoryItemCount() } > 0 })
        tab.steps("tap btMix2Batches")
        assertTrue(settle { runBlocking { model.getSavedBatches() }.size == 2 })
        // Right after mixing, at least one batch still has steep days left.
        assertTrue(runBlocking { model.getSavedBatches() }.any { it.calculateRemainingSteepDays(System.currentTimeMillis()) > 0 })
        tab.steps("tap btMarkAllBatchesReady")
        // Marking all ready must leave every batch at zero or fewer remaining days.
        assertTrue(settle { runBlocking { model.getSavedBatches() }.all { it.calculateRemainingSteepDays(System.currentTimeMillis()) <= 0 } })
        tab.steps("tap btRunNotifier")
        // The expected count is the number of batches whose recipe has nonzero steepDays. The
        // notification manager shadow must show exactly that many.
        val steeped = runBlocking { model.getSavedBatches() }.count { it.recipe.steepDays != 0 }
        val notifications = shadowOf(activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        assertTrue(settle { notifications.allNotifications.size == steeped })
    }

    /** Wipe database empties the recipes, categories, batches, shopping list and inventory. */
    @Test
    fun wipeDatabaseEmptiesEveryUserTable() {
        val tab = RecipesTab()
        // Adds one shopping-list item, so that table is also non-empty before the wipe.
        tab.steps("tap nav_graph_tab_shopping_list", "tap fabAdd", "type etName Vanilla", "tap btSave")
        tab.steps("tap nav_graph_tab_more", "menu action_toDevelopment", "tap btInventory", "tap btMix2Batches")
        val model = tab.activity.model
        val db = model.database
        // Re-queries five counts on each call: recipes, categories, batches, shopping list and
        // inventory.
        fun counts() = runBlocking {
            listOf(model.getAllRecipes().size, model.getAllCategories().size, model.getSavedBatches().size,
                db.getShoppingListDao().queryShoppingListItems().size, db.getInventoryDao().getInventoryItemCount())
        }
        // Every table must be non-empty first, otherwise the zero check after the wipe proves
        // nothing.
        assertTrue(settle { counts().all { it > 0 } })
        tab.steps("tap btWipeDb")
        // settle's result is ignored here; the assertEquals below reports the actual counts if the
        // wipe falls short.
        settle { counts().all { it == 0 } }
        assertEquals(listOf(0, 0, 0, 0, 0), counts())
    }
}
