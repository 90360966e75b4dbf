package app.backuprestore.ui;

import com.taldarel.ejuicemasterdiy.view.ExportImportViewModel;
import com.taldarel.ejuicemasterdiy.view.backuprestore.BackupRestoreFragment;
import com.taldarel.ejuicemasterdiy.view.backuprestore.BackupRestoreViewModel;

import g.a.h0;

/**
 * Starts the restore of the given import data as a coroutine in the view model's scope.
 */
public final class ImportDataHandler extends o.p.b.k_2 implements o.p.a.l_2<ExportImportViewModel.ImportData, o.l_2> {
    public final BackupRestoreFragment.ImportDataCallback owner;

    @Override // o.p.a.l_2
    public o.l_2 e(ExportImportViewModel.ImportData importData) {
        ExportImportViewModel.ImportData data = importData;
        BackupRestoreFragment backupRestoreFragment = this.owner.fragment;
        int REQUEST_NONE = BackupRestoreFragment.REQUEST_NONE;
        BackupRestoreViewModel viewModel = backupRestoreFragment.getBackupRestoreViewModel();
        // The restore runs off the caller's thread, so this returns before the restore finishes.
        m.a.r.a.D(k.i.b.e.w(viewModel), h0.b_4, null, new RestoreBackupCoroutine(viewModel, data, null), 2, null);
        return o.l_2.a;
    }

    public ImportDataHandler(BackupRestoreFragment.ImportDataCallback owner) {
        super(1);
        this.owner = owner;
    }
}
