/*
 * Deletes the presenter's batch after cancelling its notification, then moves the batch screen up
 * the navigation stack if the scope is still active.
 */
package app.presentation

import androidx.core.app.NotificationManagerCompat
import androidx.navigation.fragment.findNavController
import com.taldarel.ejuicemasterdiy.view.batch.BatchFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

internal suspend fun CoroutineScope.deleteBatchRequested(presenter: BatchEditPresenter) {
    val batch = presenter.batch ?: return
    val notificationManager = NotificationManagerCompat.from(presenter.context.applicationContext)
    // Cancels the untagged notification whose id is the batch id narrowed to Int.
    notificationManager.cancel(null, batch.id.toInt())
    presenter.model.deleteBatch(batch)
    if (isActive) {
        (presenter.view as BatchFragment).findNavController().navigateUp()
    }
}
