package app.backuprestore.ui;

import com.taldarel.ejuicemasterdiy.view.backuprestore.BackupRestoreFragment;
import com.taldarel.ejuicemasterdiy.view.backuprestore.BackupRestoreViewModel.WhatToBackup;

/**
 * Forwards the user's backup selection to the view model's backup method.
 */
public final class WhatToBackupHandler extends o.p.b.k_2 implements o.p.a.l_2<WhatToBackup, o.l_2> {
    public final BackupRestoreFragment.WhatToBackupCallback owner;

    @Override // o.p.a.l_2
    public o.l_2 e(WhatToBackup whatToBackup) {
        WhatToBackup whatToBackup2 = whatToBackup;
        BackupRestoreFragment backupRestoreFragment = this.owner.fragment;
        int REQUEST_NONE = BackupRestoreFragment.REQUEST_NONE;
        backupRestoreFragment.getBackupRestoreViewModel().backup(whatToBackup2);
        return o.l_2.a;
    }

    public WhatToBackupHandler(BackupRestoreFragment.WhatToBackupCallback owner) {
        super(1);
        this.owner = owner;
    }
}
