/*
 * Holds the selection made in WhatToBackupDialog as LiveData of SingleEvent, shared through the
 * activity's store with BackupRestoreFragment.
 */
package com.taldarel.ejuicemasterdiy.view.backuprestore;

import androidx.lifecycle.LiveData;

import app.icons.SingleEvent;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

public final class WhatToBackupDialogViewModel extends ViewModel {

    public final MutableLiveData<SingleEvent<BackupRestoreViewModel.WhatToBackup>> mutableWhatToBackup = new MutableLiveData<>();
    /**
     * Read-only view of the same object, for observers.
     */
    public final LiveData<SingleEvent<BackupRestoreViewModel.WhatToBackup>> whatToBackup = this.mutableWhatToBackup;
}
