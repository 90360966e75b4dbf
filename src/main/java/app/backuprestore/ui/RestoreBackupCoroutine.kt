package app.backuprestore.ui

import app.icons.SingleEvent
import app.model.restoreBackup
import com.google.gson.JsonParseException
import com.taldarel.ejuicemasterdiy.json.Backup
import com.taldarel.ejuicemasterdiy.view.ExportImportViewModel
import com.taldarel.ejuicemasterdiy.view.backuprestore.BackupRestoreViewModel

suspend fun restoreBackup(viewModel: BackupRestoreViewModel, importData: ExportImportViewModel.ImportData) {
    val backup = try {
        viewModel.gson.fromJson(importData.data, Backup::class.java)
    } catch (e: JsonParseException) {
        null
    }
    // Gson returns null for empty input, so a false result is reported before restore is reached.
    // A JSON file with none of the backup's sections is not a backup either: nothing is cleared.
    if (backup == null || backup == Backup()) {
        viewModel.restoreResult.postValue(SingleEvent(false))
        return
    }
    viewModel.backupRestoreModel.restoreBackup(backup)
    viewModel.restoreResult.postValue(SingleEvent(true))
}
