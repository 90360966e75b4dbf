/*
 * Runs the batch periodic worker once per WorkManager execution with the current wall-clock time
 * in milliseconds, and reports success once that run returns.
 */
package com.taldarel.ejuicemasterdiy.notification

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.notification.BatchPeriodicWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NotificationWorker(
    private val worker: BatchPeriodicWorker,
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        // The run is switched to the main thread, and this coroutine suspends until it finishes.
        withContext(Dispatchers.Main) {
            worker.run(System.currentTimeMillis())
        }
        return Result.success()
    }
}
