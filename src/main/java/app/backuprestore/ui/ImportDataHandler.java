/*
 * Callback that receives import data and starts the restore on the backup and restore view model's
 * coroutine scope, using the IO dispatcher. It returns as soon as the coroutine is launched.
 * restoreBackup then runs with the view model and the data, and because the job belongs to the
 * view model's scope it is cancelled along with that scope.
 */
package app.backuprestore.ui;

import com.taldarel.ejuicemasterdiy.view.ExportImportViewModel;
import com.taldarel.ejuicemasterdiy.view.backuprestore.BackupRestoreFragment;
import com.taldarel.ejuicemasterdiy.view.backuprestore.BackupRestoreViewModel;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ImportDataHandler extends Lambda<Unit> implements Function1<ExportImportViewModel.ImportData, Unit> {
    public final BackupRestoreFragment owner;

    @Override // Function1
    public Unit invoke(ExportImportViewModel.ImportData importData) {
        ExportImportViewModel.ImportData data = importData;
        BackupRestoreFragment backupRestoreFragment = this.owner;
        int REQUEST_NONE = BackupRestoreFragment.REQUEST_NONE;
        BackupRestoreViewModel viewModel = backupRestoreFragment.getBackupRestoreViewModel();
        // CoroutineStart.DEFAULT schedules the coroutine at once instead of waiting for an
        // explicit start.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> RestoreBackupCoroutineKt.restoreBackup(viewModel, data, continuation));
        return Unit.INSTANCE;
    }

    public ImportDataHandler(BackupRestoreFragment owner) {
        super(1);
        this.owner = owner;
    }
}
