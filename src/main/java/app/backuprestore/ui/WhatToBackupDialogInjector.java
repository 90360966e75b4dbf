/*
 * Lets the dialog base inject dependencies into a WhatToBackupDialog.
 */
package app.backuprestore.ui;

import com.taldarel.ejuicemasterdiy.view.backuprestore.WhatToBackupDialog;

public interface WhatToBackupDialogInjector {
    void inject(WhatToBackupDialog fragment);
}
