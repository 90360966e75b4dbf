/*
 * Callback run with export data that ignores its argument and only posts the
 * "appEvent_backupCompleted" event on the owning fragment's events channel, returning Unit to fit
 * the one-argument Kotlin function type.
 */
package app.backuprestore.ui;

import com.taldarel.ejuicemasterdiy.view.ExportImportViewModel;
import com.taldarel.ejuicemasterdiy.view.backuprestore.BackupRestoreFragment;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class BackupCompletedHandler extends Lambda<Unit> implements Function1<ExportImportViewModel.ExportData, Unit> {
    /**
     * Fragment whose events channel receives the completion event.
     */
    public final BackupRestoreFragment owner;

    @Override // Function1
    public Unit invoke(ExportImportViewModel.ExportData exportData) {
        this.owner.events.post("appEvent_backupCompleted");
        return Unit.INSTANCE;
    }

    public BackupCompletedHandler(BackupRestoreFragment owner) {
        super(1);
        this.owner = owner;
    }
}
