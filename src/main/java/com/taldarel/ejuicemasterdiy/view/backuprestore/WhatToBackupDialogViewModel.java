package com.taldarel.ejuicemasterdiy.view.backuprestore;

import androidx.lifecycle.LiveData;

import app.icons.SingleEvent;

import k.o.d0;
import k.o.u;

/**
 * Carries the dialog's selection to observers; only the mutable field is posted to.
 */
public final class WhatToBackupDialogViewModel extends d0 {

    public final u<SingleEvent<BackupRestoreViewModel.WhatToBackup>> mutableWhatToBackup = new u<>();
    /**
     * Read-only view of the same live data, for observers.
     */
    public final LiveData<SingleEvent<BackupRestoreViewModel.WhatToBackup>> whatToBackup = this.mutableWhatToBackup;
}
