/*
 * Screen that starts a backup or a restore and routes the events that follow. Button clicks go
 * through BackupRestoreClickListener. Backup and export/import results arrive as LiveData events
 * on the view models and are handed to the app.backuprestore.ui handlers. The selection made in
 * WhatToBackupDialog comes back through a WhatToBackupDialogViewModel that both screens take from
 * the activity's store. The restore confirmation comes back through the activity-scoped
 * ChoiceDialogViewModel.
 */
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

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.Lazy;

public final class BackupRestoreFragment extends BackupRestoreFragmentBase {

    /**
     * Activity-scoped through owner provider kind 0, so this is the same instance
     * WhatToBackupDialog writes into; a fragment-scoped one would never see the dialog's result.
     */
    public final Lazy whatToBackupViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(WhatToBackupDialogViewModel.class),
            new BackupRestoreOwnerProvider(0, this),
            new BackupRestoreFactoryProvider(0, this));

    /**
     * Scoped to this fragment's own store through owner provider kind 3 with the fragment as
     * owner; the null factory producer makes createViewModelLazy use the fragment's default
     * factory.
     */
    public final Lazy backupRestoreViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(BackupRestoreViewModel.class),
            new BackupRestoreOwnerProvider(3, new BackupRestoreActivityProvider(this)), null);
    public final Lazy exportImportViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ExportImportViewModel.class),
            new BackupRestoreOwnerProvider(1, this),
            new BackupRestoreFactoryProvider(1, this));

    public static final int REQUEST_NONE = 0;

    /**
     * Activity-scoped through owner provider kind 2, so a dialog using the activity's
     * ChoiceDialogViewModel reports to the observer below.
     */
    public final Lazy choiceDialogViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(
            ChoiceDialogViewModel.class),
            new BackupRestoreOwnerProvider(2, this),
            new BackupRestoreFactoryProvider(2, this));


    public RemoveAdsStore premiumBought;   // Premium purchase state

    /**
     * Must equal the code passed to ifIsDialogCode below and given to the restore dialog in
     * BackupRestoreClickListener.
     */
    public final int RESTORE_REQUEST_CODE = 1000;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_backup_restore, container, false);

        ((MaterialButton) view.findViewById(R.id.btBackup)).setOnClickListener(
                new BackupRestoreClickListener(0, this));
        ((MaterialButton) view.findViewById(R.id.btRestore)).setOnClickListener(
                new BackupRestoreClickListener(1, this));

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Observers are attached here, after onCreateView, so getViewLifecycleOwner is available;
        // binding them to the view lifecycle stops delivery once the view is destroyed.
        super.onActivityCreated(savedInstanceState);
        Activity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        activity.setTitle("Backup and Restore");

        // Install Backup Restore callbacks
        getBackupRestoreViewModel().whatToBackup.observe(getViewLifecycleOwner(), (e) -> {
            // Each observer passes its event to consume with a handler bound to this fragment.
            e.consume(new WhatToBackupDialogAction(this));
        });
        getBackupRestoreViewModel().exportData.observe(getViewLifecycleOwner(), (e) -> {
            e.consume(new BackupExportHandler(this));
        });
        getBackupRestoreViewModel().backupDone.observe(getViewLifecycleOwner(), (e) -> {
            e.consume(new RestoreResultHandler(this));
        });
        getExportImportViewModel().exportResult.observe(getViewLifecycleOwner(), (e) -> {
            e.consume(new BackupCompletedHandler(this));
        });
        getExportImportViewModel().importResult.observe(getViewLifecycleOwner(), (e) -> {
            e.consume(new ImportDataHandler(this));
        });

        // Manage choice dialog return
        ((ChoiceDialogViewModel) choiceDialogViewModel.getValue()).redEvent.observe(getViewLifecycleOwner(), (it) -> {
            Intrinsics.checkNotNullExpressionValue(it, "it");
            // The event, RESTORE_REQUEST_CODE and ImportFromBundleHandler are handed to
            // ifIsDialogCode together.
            AppUtilsKt.ifIsDialogCode(it, RESTORE_REQUEST_CODE,
                    new ImportFromBundleHandler(this)
            );
        });

        // Get backup info from dialog
        ((WhatToBackupDialogViewModel) whatToBackupViewModel.getValue()).whatToBackup.observe(getViewLifecycleOwner(),
                (e) -> {
                    // Receives the selection that WhatToBackupClickListener posts when the
                    // dialog's backup button is pressed.
                    e.consume(new WhatToBackupHandler(this));
                });
    }

    /**
     * Overrides the base class hook with no action.
     */
    @Override
    public void onResumed() {
        // DO NOTHING
    }

    public final ExportImportViewModel getExportImportViewModel() {
        return (ExportImportViewModel) exportImportViewModel.getValue();
    }

    /**
     * The first read creates the view model, so it must run while the fragment is attached;
     * BackupRestoreClickListener calls it for the backup button.
     */
    public final BackupRestoreViewModel getBackupRestoreViewModel() {
        return (BackupRestoreViewModel)backupRestoreViewModel.getValue();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
