package com.taldarel.ejuicemasterdiy.view.shoppinglist

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import app.core.AppComponent
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.taldarel.ejuicemasterdiy.R
import com.taldarel.ejuicemasterdiy.view.MainActivity
import dagger.hilt.internal.GeneratedComponentManager
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Drives MainActivity the way a user does: tabs, rows, buttons, menus and confirm dialogs. */
object TabDriver {

    /** The activity that launch() started, for pausing, stopping and resuming it as the system does. */
    lateinit var controller: ActivityController<MainActivity>

    /** Writes the preferences the first-run wizard itself writes, so the next start skips it. */
    fun pastFirstRun() {
        RuntimeEnvironment.getApplication().getSharedPreferences("app_preferences", Context.MODE_PRIVATE).edit()
            .putBoolean("KEY_DATABASE_SETUP", true)
            .putBoolean("KEY_SAMPLE_RECIPES_ADDED", true)
            .putBoolean("KEY_THEME_CHOSEN", true)
            .putBoolean("KEY_WHATS_NEW_1046", true)
            .commit()
    }

    /** Starts the app past the first-run wizard. */
    fun launch(): MainActivity {
        pastFirstRun()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        settle { activity.navController.currentDestination?.id == R.id.categoriesListFragment }
        return activity
    }

    fun component(activity: MainActivity): AppComponent =
        (activity.application as GeneratedComponentManager<*>).generatedComponent() as AppComponent

    fun openTab(activity: MainActivity, tabId: Int) {
        activity.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = tabId
        settle()
    }

    /** Runs the main looper until the condition holds (background database work included), at most ~5 s. */
    fun settle(until: (() -> Boolean)? = null): Boolean {
        if (until == null) {
            repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
            shadowOf(Looper.getMainLooper()).idle()
            return true
        }
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return true
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return until()
    }

    fun current(activity: MainActivity): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment!!

    fun click(activity: MainActivity, viewId: Int) {
        current(activity).requireView().findViewById<View>(viewId).performClick()
        settle()
    }

    /** The rows of a list, laid out, as their tvName texts. */
    fun names(list: RecyclerView): List<String> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvName).text.toString() }
    }

    fun row(list: RecyclerView, name: String): View {
        names(list)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tvName).text.toString() == name }
    }

    /** Taps the red ("yes" / "I'm sure") answer of the confirm dialog shown under this tag. */
    fun confirm(activity: MainActivity, tag: String) {
        settle { activity.supportFragmentManager.findFragmentByTag(tag) != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment
        dialog.requireView().findViewById<View>(R.id.buttonRed).performClick()
        settle()
    }
}
