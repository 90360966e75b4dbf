package app.batch

import com.taldarel.ejuicemasterdiy.db.entities.EJuiceBatch
import com.taldarel.ejuicemasterdiy.view.batch.BatchesListViewModel

internal suspend fun BatchesListViewModel.deleteBatch(batch: EJuiceBatch) {
    // Removes the given batch from the database.
    database.deleteBatch(batch)
    // The pages show the lists without it.
    reload()
}
