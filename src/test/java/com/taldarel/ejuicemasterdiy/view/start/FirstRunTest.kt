package com.taldarel.ejuicemasterdiy.view.start

import com.taldarel.ejuicemasterdiy.AppRun
import com.taldarel.ejuicemasterdiy.R
import com.taldarel.ejuicemasterdiy.view.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

/** The first-run wizard of a fresh install, walked by taps as the user does. */
@RunWith(RobolectricTestRunner::class)
class FirstRunTest {
    private var controller: ActivityController<MainActivity> = start()
    private val activity get() = controller.get()
    private val prefs get() = activity.preferenceManager.prefs

    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup().also { AppRun.settle() }

    private fun steps(vararg lines: String) {
        for (line in lines) {
            AppRun.perform(activity, line)
            AppRun.settle()
            AppRun.restarted(controller)?.let { controller = it; AppRun.settle() }
        }
    }

    private fun destination() = activity.navController.currentDestination!!.id

    @Test
    fun welcomeThenMixByWeight() {
        steps("tap btNext", "tap ivByWeight")
        assertEquals(1, prefs.getInt("KEY_MIX_WITH", 0))
    }

    @Test
    fun databaseSetupLoadsCatalogueAndCategories() {
        steps("tap btNext", "tap ivByWeight")
        assertTrue(prefs.getBoolean("KEY_DATABASE_SETUP", false))
        assertEquals(12, runBlocking(Dispatchers.IO) { activity.model.database.preinstalledFlavorDao.allFlavors }.size)
        assertEquals(6, runBlocking { activity.model.getAllCategories() }.size)
        AppRun.find(activity, "btYes")
    }

    @Test
    fun yesAddsSampleRecipes() {
        steps("tap btNext", "tap ivByWeight", "tap btYes")
        assertEquals(5, runBlocking { activity.model.getAllRecipes() }.size)
        AppRun.find(activity, "ivThemeLightPicture")
    }

    @Test
    fun noAddsNoRecipes() {
        steps("tap btNext", "tap ivByWeight", "tap btNo")
        assertEquals(0, runBlocking { activity.model.getAllRecipes() }.size)
    }

    @Test
    fun lightThemeRestartsMainActivity() {
        val first = activity
        steps("tap btNext", "tap ivByWeight", "tap btNo", "tap ivThemeLightPicture")
        assertNotSame(first, activity)
        assertTrue(activity.preferenceManager.isLightThemeOn())
        assertTrue(prefs.getBoolean("KEY_THEME_CHOSEN", false))
    }

    @Test
    fun whatsNewOnceThenCategoriesAndSecondStartSkipsTheFlow() {
        steps("tap btNext", "tap ivByWeight", "tap btYes", "tap ivThemeDarkPicture")
        assertTrue(prefs.getBoolean("KEY_WHATS_NEW_1046", false))
        steps("tap btNext")
        assertEquals(R.id.categoriesListFragment, destination())
        controller.pause().stop().destroy()
        controller = start()
        assertEquals(R.id.categoriesListFragment, destination())
    }
}
