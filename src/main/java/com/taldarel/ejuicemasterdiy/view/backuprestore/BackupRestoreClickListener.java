/*
 * Handles clicks on the backup and restore buttons, chosen by kind: BackupRestoreFragment wires 0
 * to backup and 1 to restore. Both actions run only when the owner's premiumBought reports ads
 * removed. Otherwise the user is sent to ProductsActivity. Backup goes straight to the fragment's
 * BackupRestoreViewModel. Restore first shows a confirmation dialog.
 */
package com.taldarel.ejuicemasterdiy.view.backuprestore;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.taldarel.ejuicemasterdiy.view.dialog.ChoiceDialogFragment;
import com.taldarel.ejuicemasterdiy.view.product.ProductsActivity;

import app.ui.dialog.ChoiceDialogFragmentArgs;

import java.util.Objects;

import androidx.fragment.app.Fragment;

/**
 * owner must be a BackupRestoreFragment, since it is cast on every click.
 */
public final class BackupRestoreClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public BackupRestoreClickListener(int i, Object owner2) {
        this.kind = i;
        this.owner = owner2;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                // Any kind other than 0 or 1 throws NullPointerException on click.
                throw null;
            } else if (((BackupRestoreFragment) this.owner).premiumBought.isAdsRemoved()) {
                BackupRestoreFragment fragment = (BackupRestoreFragment) this.owner;
                // The fragment's RESTORE_REQUEST_CODE goes into the dialog arguments so that the
                // fragment's choice dialog observer can recognise this answer and start the
                // import.
                Bundle args = new ChoiceDialogFragmentArgs("Warning", "Restoring a previous backup will delete all current data from the app. Are you sure you want to do this?", "Cancel", "Yes", fragment.RESTORE_REQUEST_CODE, null, 32).toBundle();
                ChoiceDialogFragment d = new ChoiceDialogFragment();
                d.setArguments(args);
                d.show(fragment.getParentFragmentManager(), "restoreWarning");
            } else {
                Fragment fragment2 = (BackupRestoreFragment) this.owner;
                Objects.requireNonNull(fragment2);
                fragment2.startActivity(new Intent(fragment2.requireContext(), ProductsActivity.class));
            }
        } else if (((BackupRestoreFragment) this.owner).premiumBought.isAdsRemoved()) {
            ((BackupRestoreFragment) this.owner).getBackupRestoreViewModel().backup(null);
        } else {
            Fragment fragment3 = (BackupRestoreFragment) this.owner;
            Objects.requireNonNull(fragment3);
            fragment3.startActivity(new Intent(fragment3.requireContext(), ProductsActivity.class));
        }
    }
}
