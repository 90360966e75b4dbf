/*
 * Deletes saved e-juice batches whose steeping ended long enough ago, then posts notifications for
 * batches that have finished steeping. run does deletion first and notification second, and both
 * use the same time value. Every method relies on the three late-initialized properties, which
 * must be assigned before any call or the access throws. A batch that gets a notification is
 * marked and saved, so later runs skip it.
 */
package app.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.navigation.NavDeepLinkBuilder
import app.batch.BatchesTabsFragmentArgs
import app.development.calculateRemainingSteepDays
import app.model.EJuiceModel
import app.preferences.PreferenceStore
import com.taldarel.ejuicemasterdiy.R
import com.taldarel.ejuicemasterdiy.db.entities.EJuiceBatch
import kotlin.math.min

class BatchPeriodicWorker  {

    lateinit var model: EJuiceModel
    lateinit var poster: NotificationCanceller
    lateinit var preferenceManager: PreferenceStore

    /**
     * Deletion runs before notification, and each step fetches the saved batches on its own.
     */
    suspend fun run(time: Long) {
        runWorkForOldBatchesDeletion(time)
        runWorkForReadyBatchesNotification(time)
    }

    suspend fun runWorkForOldBatchesDeletion(time: Long) {
        val expiredBatches = findReadyForDeletionBatches(time)
        expiredBatches.forEach { batch ->
            //        Remove old notification
            poster.cancelBatchNotification(batch)

            //        Delete the batch
            model.deleteBatch(batch)
        }
    }

    suspend fun runWorkForReadyBatchesNotification(time: Long) {
        val readyBatches = findReadyBatches(time)

        // At most three notifications per run
        val readyBatchesToNotifyCount = min(3, readyBatches.size)

        // With five ready batches, only the first three in list order are notified. The other two
        // keep notificationDone false and are picked up by a later run.
        for (batchToNotifyIndex in 0 until readyBatchesToNotifyCount) {
            val batchToNotify = readyBatches[batchToNotifyIndex]


//        region Notification poster
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val name = poster.appContext.getString(R.string.notification_channel_name)
                val description = poster.appContext.getString(R.string.notification_channel_description)
                val importance = NotificationManager.IMPORTANCE_DEFAULT
                // This id must equal the channel id passed to NotificationCompat.Builder below.
                // Creating a channel that already exists does not reset an importance the user has
                // changed.
                val channel = NotificationChannel("Batch Notifications", name, importance).apply { this.description = description }
                // Register the channel with the system
                val notificationManager = poster.appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.createNotificationChannel(channel)
            }
//        Intent to batch details
            val args = BatchesTabsFragmentArgs(batchToNotify)

            // Tapping the notification opens batchesTabsFragment in nav_graph with this batch as
            // its argument.
            val pendingIntent: PendingIntent = NavDeepLinkBuilder(poster.appContext)
                    .setGraph(R.xml.nav_graph)
                    .setDestination(R.id.batchesTabsFragment)
                    .setArguments(args.toBundle())
                    .createPendingIntent()


            val builder = NotificationCompat.Builder(poster.appContext, "Batch Notifications")
                    .setSmallIcon(R.drawable.ic_eliquid)
                    .setContentTitle("EJuice ready!")
                    .setContentText(String.format("Your EJuice %s is ready for vaping!", batchToNotify.recipe.name))
                    .setStyle(NotificationCompat.BigTextStyle())
                    .setContentIntent(pendingIntent)
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    .setAutoCancel(true)

            val notificationManager = NotificationManagerCompat.from(poster.appContext)
            // The batch id serves as the notification id
            notificationManager.notify(batchToNotify.id.toInt(), builder.build())
//        endregion

            batchToNotify.notificationDone = true
            // Saving notificationDone removes the batch from findReadyBatches on later runs.
            model.updateBatch(batchToNotify)
        }
    }

    suspend fun findReadyForDeletionBatches(time: Long): List<EJuiceBatch> {
        // Falls back to 1000 days when the preference is unset. With a setting of 30, a batch at
        // -30 remaining steep days is selected, while one at -29 is kept.
        val deleteCompletedBatchesAfterDays = preferenceManager.prefs.getInt("DELETE_COMPLETED_BATCHES_AFTER_DAYS", 1000)
        val batches = model.getSavedBatches()
        return batches.filter { batch -> batch.calculateRemainingSteepDays(time) <= -deleteCompletedBatchesAfterDays }
    }

    suspend fun findReadyBatches(time: Long): List<EJuiceBatch> {
        val batches = model.getSavedBatches()
        // A batch qualifies only if its recipe's steepDays is nonzero, it has not been notified
        // yet, notifyWhenReady is set and its remaining steep days are zero or below.
        return batches.filter { batch -> batch.recipe.steepDays != 0 && !batch.notificationDone && batch.notifyWhenReady && batch.calculateRemainingSteepDays(time) <= 0 }
    }
}

/** The deep link's arguments: the batch under "batch", where BatchesTabsFragmentArgs.fromBundle reads it. */
private fun BatchesTabsFragmentArgs.toBundle(): android.os.Bundle =
    android.os.Bundle().apply { putParcelable("batch", batch) }
