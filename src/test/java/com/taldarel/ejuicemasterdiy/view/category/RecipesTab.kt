/*
 * Drives the recipes tab through an ActivityController with a small text language. "tap X" clicks
 * a view found by id name or text, "type id text" fills an EditText, and any other line goes to
 * AppRun.perform. After every line it settles, closes any tutorial and swaps in a new controller
 * if AppRun reports a restart. find searches the shown dialogs first and then the activity window.
 * rows scrolls list positions into view so every item can be read.
 */
package com.taldarel.ejuicemasterdiy.view.category

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.taldarel.ejuicemasterdiy.AppRun
import com.taldarel.ejuicemasterdiy.R
import com.taldarel.ejuicemasterdiy.db.entities.EJuiceCategory
import com.taldarel.ejuicemasterdiy.db.entities.EJuiceRecipe
import com.taldarel.ejuicemasterdiy.view.MainActivity
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/**
 * Drives the recipes tab the way a user does: a fresh install walks the first-run wizard (sample
 * recipes: yes, dark theme) and lands on the category grid.
 */
class RecipesTab {
    /**
     * A var because steps and restart replace it. Declared before init, so it is built before the
     * wizard steps run, since Kotlin initializes in declaration order.
     */
    var controller: ActivityController<MainActivity> = start()
    /**
     * Read through the controller on every access, so callers always get the current activity
     * after a restart.
     */
    val activity: MainActivity get() = controller.get()

    init {
        // Wizard on a fresh install: next, by weight, sample recipes yes, dark theme, next.
        steps("tap btNext", "tap ivByWeight", "tap btYes", "tap ivThemeDarkPicture", "tap btNext")
        dismissTutorial()
    }

    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup().also { AppRun.settle() }

    fun steps(vararg lines: String) {
        for (line in lines) {
            // Splits into at most three parts, so typed text may hold spaces: "type etName Fruity
            // Mix" gives etName and "Fruity Mix". tap uses everything after "tap ", so "tap No,
            // wait" targets "No, wait".
            val parts = line.split(Regex("\\s+"), 3)
            when (parts[0]) {
                "tap" -> find(line.substring(4).trim()).performClick()
                "type" -> (find(parts[1]) as EditText).setText(if (parts.size > 2) parts[2] else "")
                else -> AppRun.perform(activity, line)
            }
            // Settling, closing a tutorial and picking up a restart after each line means the next
            // line always sees the new screen.
            AppRun.settle()
            dismissTutorial()
            // When AppRun.restarted gives a controller, it replaces the current one and the new
            // activity is settled.
            AppRun.restarted(controller)?.let { controller = it; AppRun.settle() }
        }
    }

    /**
     * Shown dialogs come first, in reversed list order, and the activity window comes last. So a
     * dialog's view wins over a view with the same id underneath it.
     */
    private fun roots(): List<View> =
        ShadowDialog.getShownDialogs().filter { it.isShowing }.reversed().map { it.window!!.decorView } + activity.window.decorView

    /**
     * Depth-first, parent before children. A view that is not shown drops its whole subtree.
     */
    private fun shown(root: View): List<View> {
        if (!root.isShown) return emptyList()
        val out = arrayListOf(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) out += shown(root.getChildAt(i))
        return out
    }

    /** A shown view by id name, else the clickable view showing that text; the top dialog first. */
    fun find(target: String): View {
        // getIdentifier returns 0 when no id has that name. Then only the text match below can
        // succeed.
        val id = activity.resources.getIdentifier(target, "id", activity.packageName)
        for (root in roots()) for (v in shown(root)) {
            if (id != 0 && v.id == id) return v
            if (v is TextView && v.text.toString() == target) {
                var c: View = v
                // Climbs to the nearest clickable ancestor, so a label inside a clickable row or
                // button gets the click. If none is clickable, the text view itself is returned.
                while (!c.isClickable && c.parent is View) c = c.parent as View
                return if (c.isClickable) c else v
            }
        }
        // The failure message describes every root that was searched.
        throw AssertionError("nothing on screen for $target on:\n" + roots().joinToString("---\n") { AppRun.describe(it) })
    }

    /** The screen tutorials (shown once per screen) are closed with OK, as a user does. */
    fun dismissTutorial() {
        for (dialog in ShadowDialog.getShownDialogs().filter { it.isShowing }) {
            val title = dialog.findViewById<TextView>(R.id.tvTitle)
            // Compared with the string resource rather than a literal, so it matches whatever
            // language the resources give.
            if (title != null && title.text.toString() == activity.getString(R.string.tutorial)) {
                dialog.findViewById<View>(R.id.buttonBlue).performClick()
                AppRun.settle()
            }
        }
    }

    fun restart() {
        // Runs the full lifecycle teardown before building a new activity. Whatever the app stored
        // survives, which the reorder and hide-empty tests rely on.
        controller.pause().stop().destroy()
        controller = start()
        dismissTutorial()
    }

    /**
     * Throws if the controller has no current destination.
     */
    fun destination(): Int = activity.navController.currentDestination!!.id

    /** The fragment shown by the navigation host. */
    fun screen(): Fragment {
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // Always the last child, unlike MixDriver.screen, which prefers the primary navigation
        // fragment.
        return host.childFragmentManager.fragments.last()
    }

    /**
     * Blocks the test thread on the suspend call. Sorting by sortorder gives the order the grid is
     * expected to show.
     */
    fun categories(): List<EJuiceCategory> = runBlocking { activity.model.getAllCategories() }.sortedBy { it.sortorder }

    fun recipes(): List<EJuiceRecipe> = runBlocking { activity.model.getAllRecipes() }

    /** The bound rows of a list, each scrolled into view first. */
    fun rows(listId: Int): List<View> {
        // Found through find by the id's entry name, so the list must be on screen.
        val list = find(activity.resources.getResourceEntryName(listId)) as RecyclerView
        val out = ArrayList<View>()
        for (i in 0 until (list.adapter?.itemCount ?: 0)) {
            // Scrolls only when the holder is not bound yet, then settles so layout can bind it. A
            // position that still has no holder is skipped, so the result can be shorter than
            // itemCount.
            if (list.findViewHolderForAdapterPosition(i) == null) {
                list.scrollToPosition(i)
                AppRun.settle()
            }
            list.findViewHolderForAdapterPosition(i)?.let { out.add(it.itemView) }
        }
        return out
    }

    fun names(listId: Int): List<String> = rows(listId).map { it.findViewById<TextView>(R.id.tvName).text.toString() }

    /**
     * first throws NoSuchElementException when no row has that name.
     */
    fun row(listId: Int, name: String): View = rows(listId).first { it.findViewById<TextView>(R.id.tvName).text.toString() == name }

    /** Taps (or long-taps) a category tile of the grid by its name. */
    fun tapCategory(name: String, long: Boolean = false) {
        // The click goes to the tile's icon view, not to the whole row.
        val icon = row(R.id.rvCategories, name).findViewById<ImageView>(R.id.ivIcon)
        if (long) icon.performLongClick() else icon.performClick()
        AppRun.settle()
        dismissTutorial()
    }

    /** Taps (or long-taps) a recipe row of the recipes list by its name. */
    fun tapRecipe(name: String, long: Boolean = false) {
        val row = row(R.id.rvRecipes, name)
        if (long) row.performLongClick() else row.performClick()
        AppRun.settle()
        dismissTutorial()
    }
}
