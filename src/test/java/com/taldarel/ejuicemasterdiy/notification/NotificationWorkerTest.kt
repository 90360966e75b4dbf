/*
 * Runs the app's periodic notification work under WorkManager, with a fresh WorkManager per test
 * built from the application's Configuration. Each test inserts batches, asks the model to
 * schedule its work, and polls until the database or the notification manager shows the result.
 * The tests then check that only ready batches not yet notified get one notification with a deep
 * link to the batches graph, that opening it shows the batch once, and that old ready batches are
 * deleted after the number of days stored in preferences.
 */
package com.taldarel.ejuicemasterdiy.notification

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.taldarel.ejuicemasterdiy.EJuiceApplication
import com.taldarel.ejuicemasterdiy.AppRun
import com.taldarel.ejuicemasterdiy.R
import com.taldarel.ejuicemasterdiy.db.entities.EJuiceBatch
import com.taldarel.ejuicemasterdiy.db.entities.EJuiceRecipe
import com.taldarel.ejuicemasterdiy.view.MainActivity
import com.taldarel.ejuicemasterdiy.view.shoppinglist.TabDriver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Date

/**
 * The periodic work the app schedules (EJuiceModel.scheduleNotificationsTaskIfNeeded) runs
 * through WorkManager with the app's Configuration, notifies ready batches once and removes old ones.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationWorkerTest {
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000.
     */
    private val day = 86_400_000L

    /** WorkManager keeps one instance per process: each test gets one on its own application, built from the app's Configuration. */
    @Before
    fun freshWorkManager() {
        val app = RuntimeEnvironment.getApplication() as EJuiceApplication
        val configuration = app.workManagerConfiguration
        // Wraps the configuration's own task executor, so the work runs as the app has set it up.
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, configuration, WorkManagerTaskExecutor(configuration.taskExecutor)))
    }

    @After
    fun dropWorkManager() = WorkManagerImpl.setDelegate(null)

    /**
     * Built and settled when the test instance is created, giving each test an activity whose
     * model and database are up.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { AppRun.settle() }
    private val model get() = activity.model
    private val notifications get() = shadowOf(activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    /**
     * The mix date lies daysAgo days plus one more hour in the past, which keeps a batch off an
     * exact day boundary; 8 days ago with 7 steep days makes it ready, while 1 day ago is still
     * steeping.
     */
    private fun batch(name: String, daysAgo: Int, steepDays: Int, notified: Boolean) = EJuiceBatch(
        0, EJuiceRecipe(0, 1, 0, name, "", 50f, 50f, 100f, 70f, 30f, 3f, 100f, steepDays, mutableListOf()),
        Date(System.currentTimeMillis() - daysAgo * day - 3_600_000L), true, notified
    )

    /**
     * Runs on the IO dispatcher to keep the database query off the main thread, which Room refuses
     * by default.
     */
    private fun batches() = runBlocking(Dispatchers.IO) { model.getSavedBatches() }

    /** Inserts the batches, lets the app schedule its work and waits until WorkManager has run it. */
    private fun runScheduledWork(vararg list: EJuiceBatch, done: () -> Boolean) {
        runBlocking(Dispatchers.IO) {
            list.forEach { model.database.getBatchDao().insert(it) }
            model.scheduleNotificationsTaskIfNeeded()
        }
        // Polls up to 200 times with 50 ms between checks, about 10 seconds, and returns as soon
        // as done holds; on a timeout the assertions that follow fail.
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    @Test
    fun notifiesEachReadyBatchOnceWithADeepLinkToItsTab() {
        // Ready is past its 7 days and not yet notified, Told was notified already and Steeping
        // has 6 days to go, so exactly one notification is expected.
        runScheduledWork(batch("Ready", 8, 7, false), batch("Told", 8, 7, true), batch("Steeping", 1, 7, false)) {
            batches().first { it.recipe.name == "Ready" }.notificationDone
        }
        assertEquals(1, notifications.size)
        val saved = batches().associateBy { it.recipe.name }
        assertTrue(saved.getValue("Ready").notificationDone)
        assertEquals(false, saved.getValue("Steeping").notificationDone)
        // The last intent saved by the notification's pending intent is the one a tap would send.
        val intent = shadowOf(notifications[0].contentIntent).savedIntents.last()
        // batchesTabsFragment is the start of the batches graph, so the link names the app's graph, then that graph
        assertEquals(listOf(R.id.nav_graph, R.id.nav_graph_tab_batches), intent.getIntArrayExtra("android-support-nav:controller:deepLinkIds")!!.toList())
        val extras = intent.getBundleExtra("android-support-nav:controller:deepLinkExtras")!!
        // The bundle needs the app's class loader before it can unparcel an EJuiceBatch.
        extras.classLoader = EJuiceBatch::class.java.classLoader
        assertEquals(saved.getValue("Ready").id, extras.getParcelable<EJuiceBatch>("batch")!!.id)
    }

    @Test
    fun theNotificationOpensItsBatchOnceAndNotAgainOnReturn() {
        runScheduledWork(batch("Ready", 8, 7, false)) { notifications.isNotEmpty() }
        // Past the first-run wizard, as a user who has mixed batches is.
        TabDriver.pastFirstRun()
        // Starts a new MainActivity from the notification's own intent, as a tap would.
        val controller = Robolectric.buildActivity(MainActivity::class.java, shadowOf(notifications[0].contentIntent).savedIntents.last()).setup()
        val opened = controller.get()
        AppRun.settle()
        // The batches tab opens the notified batch's page.
        assertEquals(R.id.batchFragment, opened.navController.currentDestination!!.id)
        opened.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.nav_graph_tab_more
        AppRun.settle()
        val more = opened.navController.currentDestination!!.id
        // Takes the activity through a stop and restart; the destination must stay on the more
        // tab, so the deep link is not handled a second time.
        controller.pause().stop().start().resume()
        AppRun.settle()
        assertEquals(more, opened.navController.currentDestination!!.id)
    }

    @Test
    fun removesBatchesReadyLongerThanTheChosenDays() {
        // commit writes at once, so the work sees 3 days when it runs.
        activity.preferenceManager.prefs.edit().putInt("DELETE_COMPLETED_BATCHES_AFTER_DAYS", 3).commit()
        // Old was mixed 7 days ago with 2 steep days, so it has been ready for 5 days, more than
        // 3, and is removed; Recent has been ready for 1 day and stays.
        runScheduledWork(batch("Old", 7, 2, true), batch("Recent", 3, 2, true)) { batches().size == 1 }
        assertEquals(listOf("Recent"), batches().map { it.recipe.name })
    }
}
