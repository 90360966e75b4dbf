package app.backuprestore.ui

import app.icons.SingleEvent
import com.taldarel.ejuicemasterdiy.json.Backup
import com.taldarel.ejuicemasterdiy.view.ExportImportViewModel
import com.taldarel.ejuicemasterdiy.view.backuprestore.BackupRestoreViewModel

suspend fun restoreBackup(viewModel: BackupRestoreViewModel, importData: ExportImportViewModel.ImportData) {
    val backup = viewModel.gson.fromJson(importData.data, Backup::class.java)
    // Gson returns null for empty input, so a false result is reported before restore is reached.
    if (backup == null) {
        viewModel.restoreResult.postValue(SingleEvent(false))
        return
    }
    viewModel.backupRepository.restore(backup)
    viewModel.restoreResult.postValue(SingleEvent(true))
}
