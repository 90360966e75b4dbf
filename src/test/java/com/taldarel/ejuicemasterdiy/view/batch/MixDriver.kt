/*
 * Helpers that let Robolectric tests run MainActivity as a user would. launch writes the first-run
 * preferences, builds the activity and waits until it shows the categories screen. After that,
 * settle pumps the main looper between other calls until a condition holds. screen, rows and
 * mixingRows read what the navigation host is showing. recipe and flavor build the fixed recipe
 * the calculator tests compare against.
 */
package com.taldarel.ejuicemasterdiy.view.batch

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.taldarel.ejuicemasterdiy.R
import com.taldarel.ejuicemasterdiy.db.entities.EJuiceRecipe
import com.taldarel.ejuicemasterdiy.model.FlavorModel
import com.taldarel.ejuicemasterdiy.view.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Drives MainActivity for the calculator, mixing and batch jobs the way a user does. */
object MixDriver {

    /** Starts the app past the first-run wizard (the preferences the wizard itself writes); mixing shows ml only. */
    fun launch(): MainActivity {
        // commit writes synchronously, so these values are in place before setup() below creates
        // the activity and reads them.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_preferences", Context.MODE_PRIVATE).edit()
            .putBoolean("KEY_DATABASE_SETUP", true)
            .putBoolean("KEY_SAMPLE_RECIPES_ADDED", true)
            .putBoolean("KEY_THEME_CHOSEN", true)
            .putBoolean("KEY_WHATS_NEW_1046", true)
            .putInt("KEY_MIX_WITH", 2)
            .commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Up to 1000 rounds of about 20 ms each. check throws IllegalStateException with this
        // message if the categories destination is never reached.
        check(settle(1000) { activity.navController.currentDestination?.id == R.id.categoriesListFragment }) {
            "the app did not reach the categories screen"
        }
        return activity
    }

    /** 100 ml at 3 mg/ml, VG/PG 70/30, nicotine base 20 mg/ml at 50/50, PG flavors at 5 % and 3 %. */
    fun recipe(name: String = "") = EJuiceRecipe(
        0L, 0L, 0, name, "", 50f, 50f, 20f, 70f, 30f, 3f, 100f, 0,
        mutableListOf(flavor("Strawberry", 5), flavor("Cream", 3))
    )

    fun flavor(name: String, percent: Int) = FlavorModel.Flavor(name, "Acme", 0, 100, percent, 0)

    /** Runs the main looper until the condition holds (background work included), at most rounds * 20 ms. */
    fun settle(rounds: Int = 250, until: (() -> Boolean)? = null): Boolean {
        // idle only runs tasks already queued on the main looper. The 20 ms sleep between rounds
        // gives work on other threads real time to finish and post its results back.
        repeat(rounds) {
            shadowOf(Looper.getMainLooper()).idle()
            // With no condition, the loop returns after the 21st idle (index 20), following 20
            // sleeps of about 400 ms in all. With a condition, it returns as soon as the condition
            // is true.
            if (until == null && it >= 20 || until != null && until()) return true
            Thread.sleep(20)
        }
        // Reached only when the rounds run out. A condition gets one last check, so its result is
        // returned. With no condition and fewer than 21 rounds, the result is true.
        return until?.invoke() ?: true
    }

    fun screen(activity: MainActivity): Fragment {
        // The cast throws if the container does not hold a NavHostFragment.
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // Prefers the fragment the nav host marks as primary. If none is marked, it falls back to
        // the last child fragment added.
        return host.childFragmentManager.primaryNavigationFragment ?: host.childFragmentManager.fragments.last()
    }

    fun destination(activity: MainActivity) = activity.navController.currentDestination?.id

    /** The laid-out rows of a list. */
    fun rows(list: RecyclerView): List<View> {
        // Measuring and laying out at exactly 1080 by 6000 px makes the list create and bind child
        // views without a real screen. Only rows that fit in 6000 px become children and are
        // returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 6000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** The mixing table of the current screen as "title: amount" lines. */
    fun mixingRows(activity: MainActivity): List<String> {
        // Returns an empty list while the fragment has no view yet, so settle conditions can poll
        // before the screen exists instead of throwing.
        val view = screen(activity).view ?: return emptyList()
        // Each row yields its title and requested amount, for example "Cream: 3.00 ml".
        return rows(view.findViewById(R.id.rvRecipeComponents)).map {
            it.findViewById<TextView>(R.id.tvTitle).text.toString() + ": " +
                    it.findViewById<TextView>(R.id.tvRequestedAmount).text
        }
    }

    fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()
}
