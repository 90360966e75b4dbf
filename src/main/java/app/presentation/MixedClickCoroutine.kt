/*
 * Stamps the presenter's new batch with the current date and saves it. When the batch was mixed,
 * the inventory is updated with it. The new batch fragment then navigates along the mixed action
 * with an empty batch argument.
 */
package app.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.fragment.findNavController
import app.model.updateWithBatch
import com.taldarel.ejuicemasterdiy.R
import com.taldarel.ejuicemasterdiy.db.entities.EJuiceBatch
import com.taldarel.ejuicemasterdiy.view.batch.NewBatchFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import java.io.Serializable
import java.util.Date

internal suspend fun CoroutineScope.mixedClicked(
    presenter: NewBatchPresenter,
    mixed: Boolean,
) {
    val batch = presenter.batch ?: return
    // The creation date is set to the moment of the click, before the batch is stored.
    batch.creationDate = Date()
    presenter.model.addNewBatch(batch)

    if (mixed) {
        withContext(Dispatchers.IO) {
            presenter.inventoryModel.updateWithBatch(
                batch = batch,
            )
        }
    }

    if (isActive) {
        // the "batch" argument is sent without a value
        val bundle = Bundle()
        // EJuiceBatch's type decides whether the null goes in as a Parcelable or a Serializable;
        // if it is neither, the bundle stays empty.
        if (Parcelable::class.java.isAssignableFrom(EJuiceBatch::class.java)) {
            bundle.putParcelable("batch", null)
        } else if (Serializable::class.java.isAssignableFrom(EJuiceBatch::class.java)) {
            bundle.putSerializable("batch", null)
        }
        (presenter.view as NewBatchFragment).findNavController().navigate(
            R.id.action_batchMixed,
            bundle,
            null
        )
    }
}
