package app.backuprestore.ui;

import com.taldarel.ejuicemasterdiy.view.ExportImportViewModel;
import com.taldarel.ejuicemasterdiy.view.backuprestore.BackupRestoreFragment;

/**
 * Raises the backup-completed app event; the export data itself is ignored.
 */
public final class BackupCompletedHandler extends o.p.b.k_2 implements o.p.a.l_2<ExportImportViewModel.ExportData, o.l_2> {
    public final BackupRestoreFragment.BackupCompletedCallback owner;

    @Override // o.p.a.l_2
    public o.l_2 e(ExportImportViewModel.ExportData exportData) {
        this.owner.fragment.getEvents().b("appEvent_backupCompleted");
        return o.l_2.a;
    }

    public BackupCompletedHandler(BackupRestoreFragment.BackupCompletedCallback owner) {
        super(1);
        this.owner = owner;
    }
}
