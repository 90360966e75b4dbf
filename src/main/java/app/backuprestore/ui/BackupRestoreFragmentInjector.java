/*
 * Lets the fragment base inject dependencies into a BackupRestoreFragment.
 */
package app.backuprestore.ui;

import com.taldarel.ejuicemasterdiy.view.backuprestore.BackupRestoreFragment;

public interface BackupRestoreFragmentInjector {
    void inject(BackupRestoreFragment fragment);
}
