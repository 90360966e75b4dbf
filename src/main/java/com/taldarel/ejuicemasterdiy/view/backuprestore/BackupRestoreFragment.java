package com.taldarel.ejuicemasterdiy.view.backuprestore;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taldarel.ejuicemasterdiy.R;
import com.taldarel.ejuicemasterdiy.view.ExportImportViewModel;
import com.taldarel.ejuicemasterdiy.view.dialog.ChoiceDialogViewModel;
import com.google.android.material.button.MaterialButton;

import app.backuprestore.ui.BackupCompletedHandler;
import app.backuprestore.ui.BackupExportHandler;
import app.backuprestore.ui.BackupRestoreFragmentBase;
import app.backuprestore.ui.ImportDataHandler;
import app.backuprestore.ui.ImportFromBundleHandler;
import app.backuprestore.ui.RestoreResultHandler;
import app.backuprestore.ui.WhatToBackupDialogAction;
import app.backuprestore.ui.WhatToBackupHandler;
import app.development.AppUtilsKt;
import app.icons.RemoveAdsStore;

import o.p.b.j_2;
import o.p.b.m_2;

/**
 * Hosts the backup and restore buttons and wires every backup, export, import and restore event to
 * its handler.
 */
public final class BackupRestoreFragment extends BackupRestoreFragmentBase {

    /**
     * Scoped to the activity's store, so this instance is the same one the what-to-backup dialog
     * writes its choice into.
     */
    public final o.c whatToBackupViewModel = k.i.b.e.p(this, m_2.a(WhatToBackupDialogViewModel.class),
            new BackupRestoreOwnerProvider(0, this),
            new BackupRestoreFactoryProvider(0, this));

    /**
     * Store comes from the fragment itself through the provider chain and no factory is given, so
     * this view model lives with this fragment.
     */
    public final o.c backupRestoreViewModel = k.i.b.e.p(this, m_2.a(BackupRestoreViewModel.class),
            new BackupRestoreOwnerProvider(3, new BackupRestoreActivityProvider(this)), null);
    public final o.c exportImportViewModel = k.i.b.e.p(this, m_2.a(ExportImportViewModel.class),
            new BackupRestoreOwnerProvider(1, this),
            new BackupRestoreFactoryProvider(1, this));

    /**
     * Not read in this class.
     */
    public static final int REQUEST_NONE = 0;

    /**
     * Activity scoped like the dialog's own view model, so a choice made in the dialog reaches
     * this observer.
     */
    public final o.c choiceDialogViewModel = k.i.b.e.p(this, m_2.a(
            ChoiceDialogViewModel.class),
            new BackupRestoreOwnerProvider(2, this),
            new BackupRestoreFactoryProvider(2, this));


    /**
     * Read on every button click; it must be set before the user can tap, or the click listener
     * dereferences null.
     */
    public RemoveAdsStore premiumBought;   // Premium purchase state

    /**
     * Tags the restore warning dialog so the choice observer only reacts to answers for that
     * dialog.
     */
    public final int RESTORE_REQUEST_CODE = 1000;

    @Override
    public View y0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_backup_restore, container, false);

        ((MaterialButton) view.findViewById(R.id.btBackup)).setOnClickListener(
                new BackupRestoreClickListener(0, this));
        ((MaterialButton) view.findViewById(R.id.btRestore)).setOnClickListener(
                new BackupRestoreClickListener(1, this));

        // Listener kind 0 is the backup button and kind 1 the restore button.
        return view;
    }

    @Override
    public void o0(Bundle savedInstanceState) {
        super.o0(savedInstanceState);
        // Throws if the fragment is not attached to an activity.
        Activity activity = V0();
        j_2.d(activity, "requireActivity()");
        activity.setTitle("Backup and Restore");

        // Install Backup Restore callbacks
        getBackupRestoreViewModel().whatToBackup.f(j0(), (e) -> {
            e.consume(new WhatToBackupDialogAction(this));
        });
        getBackupRestoreViewModel().exportData.f(j0(), (e) -> {
            e.consume(new BackupExportHandler(this));
        });
        getBackupRestoreViewModel().backupDone.f(j0(), (e) -> {
            e.consume(new RestoreResultHandler(this));
        });
        getExportImportViewModel().exportData.f(j0(), (e) -> {
            e.consume(new BackupCompletedHandler(this));
        });
        getExportImportViewModel().importData.f(j0(), (e) -> {
            e.consume(new ImportDataHandler(this));
        });

        // Manage choice dialog return
        ((ChoiceDialogViewModel) choiceDialogViewModel.getValue()).redEvent.f(j0(), (it) -> {
            j_2.d(it, "it");
            AppUtilsKt.runIfDialogCode(it, RESTORE_REQUEST_CODE,
                    new ImportFromBundleHandler(this)
            );
        });

        // Get backup info from dialog
        ((WhatToBackupDialogViewModel) whatToBackupViewModel.getValue()).whatToBackup.f(j0(),
                (e) -> {
                    e.consume(new WhatToBackupHandler(this));
                });
    }

    @Override
    public void onResumed() {
        // DO NOTHING
    }

    public final ExportImportViewModel getExportImportViewModel() {
        return (ExportImportViewModel) exportImportViewModel.getValue();
    }

    public final BackupRestoreViewModel getBackupRestoreViewModel() {
        return (BackupRestoreViewModel)backupRestoreViewModel.getValue();
    }

    @Override
    public void z0() {
        super.z0();
    }
}
