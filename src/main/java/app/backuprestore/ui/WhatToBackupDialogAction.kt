/*
 * Opens the what-to-backup dialog for a chosen selection. Called as a function, it packs the
 * selection into a Bundle and shows the dialog through the fragment's parent fragment manager.
 */
package app.backuprestore.ui

import android.os.Bundle
import android.os.Parcelable
import com.taldarel.ejuicemasterdiy.view.backuprestore.BackupRestoreFragment
import com.taldarel.ejuicemasterdiy.view.backuprestore.BackupRestoreViewModel
import com.taldarel.ejuicemasterdiy.view.backuprestore.WhatToBackupDialog
import java.io.Serializable

class WhatToBackupDialogAction(
    private val fragment: BackupRestoreFragment
) : (BackupRestoreViewModel.WhatToBackup) -> Unit {

    override fun invoke(whatToBackup: BackupRestoreViewModel.WhatToBackup) {
        val args = WhatToBackupDialogArgs(whatToBackup)
        val bundle = Bundle()
        // The check is made on the declared class rather than on the value, so every call takes
        // the same branch, and Parcelable is preferred when both interfaces are implemented.
        if (Parcelable::class.java.isAssignableFrom(BackupRestoreViewModel.WhatToBackup::class.java)) {
            bundle.putParcelable("whatToBackup", args.whatToBackup as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(BackupRestoreViewModel.WhatToBackup::class.java)) {
                // A type that supports neither interface throws here, before any dialog is
                // created.
                throw UnsupportedOperationException(
                    BackupRestoreViewModel.WhatToBackup::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            bundle.putSerializable("whatToBackup", args.whatToBackup as Serializable)
        }
        val dialog = WhatToBackupDialog()
        dialog.arguments = bundle
        dialog.show(fragment.parentFragmentManager, "whatToBackup")
    }
}
