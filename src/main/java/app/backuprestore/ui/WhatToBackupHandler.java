/*
 * Callback that receives the user's WhatToBackup choice and passes it straight to backup on the
 * owning fragment's BackupRestoreViewModel, returning Unit to satisfy the one-argument Kotlin
 * function type.
 */
package app.backuprestore.ui;

import com.taldarel.ejuicemasterdiy.view.backuprestore.BackupRestoreFragment;
import com.taldarel.ejuicemasterdiy.view.backuprestore.BackupRestoreViewModel.WhatToBackup;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class WhatToBackupHandler extends Lambda<Unit> implements Function1<WhatToBackup, Unit> {
    public final BackupRestoreFragment owner;

    @Override // Function1
    public Unit invoke(WhatToBackup whatToBackup) {
        WhatToBackup whatToBackup2 = whatToBackup;
        BackupRestoreFragment backupRestoreFragment = this.owner;
        int REQUEST_NONE = BackupRestoreFragment.REQUEST_NONE;
        // The view model is looked up through the fragment on each call rather than kept in this
        // handler.
        backupRestoreFragment.getBackupRestoreViewModel().backup(whatToBackup2);
        return Unit.INSTANCE;
    }

    public WhatToBackupHandler(BackupRestoreFragment owner) {
        super(1);
        this.owner = owner;
    }
}
