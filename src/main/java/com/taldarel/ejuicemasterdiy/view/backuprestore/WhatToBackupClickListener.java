/*
 * Handles clicks in WhatToBackupDialog, chosen by kind: 0 is the close icon and only dismisses, 1
 * is the backup-now button. Kind 1 reads the five checkboxes into a WhatToBackup and posts it as a
 * SingleEvent on the dialog's activity-scoped view model, where BackupRestoreFragment observes it.
 * It then dismisses the dialog.
 */
package com.taldarel.ejuicemasterdiy.view.backuprestore;

import android.view.View;
import android.widget.CheckBox;

import com.taldarel.ejuicemasterdiy.R;

import app.icons.SingleEvent;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class WhatToBackupClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public WhatToBackupClickListener(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                // Kinds other than 0 or 1 throw NullPointerException.
                throw null;
            } else {
                // _$_findCachedViewById returns null once the dialog's view is gone, and the check
                // that follows then throws NullPointerException.
                CheckBox cbRecipes = (CheckBox) ((WhatToBackupDialog) this.owner)._$_findCachedViewById(R.id.cbRecipes);
                Intrinsics.checkNotNullExpressionValue(cbRecipes, "cbRecipes");
                boolean checkedRecipes = cbRecipes.isChecked();
                CheckBox cbFlavors = (CheckBox) ((WhatToBackupDialog) this.owner)._$_findCachedViewById(R.id.cbFlavors);
                Intrinsics.checkNotNullExpressionValue(cbFlavors, "cbFlavors");
                boolean checkedFlavors = cbFlavors.isChecked();
                CheckBox cbMixes = (CheckBox) ((WhatToBackupDialog) this.owner)._$_findCachedViewById(R.id.cbMixes);
                Intrinsics.checkNotNullExpressionValue(cbMixes, "cbMixes");
                boolean checkedMixes = cbMixes.isChecked();
                CheckBox cbShoppingList = (CheckBox) ((WhatToBackupDialog) this.owner)._$_findCachedViewById(R.id.cbShoppingList);
                Intrinsics.checkNotNullExpressionValue(cbShoppingList, "cbShoppingList");
                boolean checkedShoppingList = cbShoppingList.isChecked();
                CheckBox cbInventory = (CheckBox) ((WhatToBackupDialog) this.owner)._$_findCachedViewById(R.id.cbInventory);
                Intrinsics.checkNotNullExpressionValue(cbInventory, "cbInventory");
                // Argument order is recipes, flavors, mixes, shopping list, inventory, matching
                // the getters WhatToBackupDialog uses to preset the boxes.
                BackupRestoreViewModel.WhatToBackup what = new BackupRestoreViewModel.WhatToBackup(checkedRecipes, checkedFlavors, checkedMixes, checkedShoppingList, cbInventory.isChecked());
                WhatToBackupDialogViewModel viewModel = (WhatToBackupDialogViewModel) ((WhatToBackupDialog) this.owner).viewModel.getValue();
                Objects.requireNonNull(viewModel);
                Intrinsics.checkNotNullParameter(what, "what");
                // setValue must be called on the main thread, which click callbacks satisfy.
                viewModel.mutableWhatToBackup.setValue(new SingleEvent<>(what));
                ((WhatToBackupDialog) this.owner).dismiss();
            }
        } else {
            ((WhatToBackupDialog) this.owner).dismiss();
        }
    }
}
