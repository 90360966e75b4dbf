/*
 * Dialog that lets the user choose which data sets a backup includes. It presets five checkboxes
 * from the WhatToBackup in its navigation arguments. WhatToBackupClickListener reads them back
 * when the backup button is pressed and posts the choice to the activity-scoped
 * WhatToBackupDialogViewModel. Views are looked up by id through a small cache that is cleared
 * when the view is destroyed.
 */
package com.taldarel.ejuicemasterdiy.view.backuprestore;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldarel.ejuicemasterdiy.R;
import com.google.android.material.button.MaterialButton;

import app.backuprestore.ui.WhatToBackupDialogArgs;
import app.backuprestore.ui.WhatToBackupDialogBase;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.NavArgsLazy;
import kotlin.Lazy;

public final class WhatToBackupDialog extends WhatToBackupDialogBase {
    /**
     * Uses the activity's store and factory, so this is the same instance BackupRestoreFragment
     * observes for the result.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(WhatToBackupDialogViewModel.class),
            new WhatToBackupViewModelOwnerProvider(this),
            new WhatToBackupViewModelFactoryProvider(this));
    /**
     * Built on first getValue from the bundle that WhatToBackupArgsProvider supplies, which throws
     * IllegalStateException if the dialog has no arguments.
     */
    public final NavArgsLazy args = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(WhatToBackupDialogArgs.class), new WhatToBackupArgsProvider(this));
    /**
     * Maps view id to view; created on the first lookup and null until then.
     */
    public HashMap viewCache;
    /**
     * Root view inflated in onCreateView and returned as the dialog's view.
     */
    public View dialogView;

    /**
     * Returns the cached view for id i, or else looks it up in getView and caches it. With no view
     * it returns null without caching. A null lookup result is stored too, but get then returns
     * null, so the next call searches again.
     */
    public View _$_findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View view2 = this.getView();
        if (view2 == null) {
            return null;
        }
        View findViewById = view2.findViewById(i);
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates through an inflater built from requireContext rather than the one passed in;
        // attachToRoot is false because the fragment framework adds the returned view itself.
        View inflate = LayoutInflater.from(requireContext()).inflate((int) R.layout.fragment_dialog_what_to_backup, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "LayoutInflater.from(requ…backup, container, false)");
        this.dialogView = inflate;
        TextView textView = (TextView) inflate.findViewById(R.id.tvTitle);
        Intrinsics.checkNotNullExpressionValue(textView, "dialogView.tvTitle");
        textView.setText(getString(R.string.what_to_backup_title));
        View view = this.dialogView;
        // dialogView was assigned just above, so each of these null checks passes; only a null
        // there would reach the UninitializedPropertyAccessException at the end.
        if (view != null) {
            ((ImageView) view.findViewById(R.id.ivClose)).setOnClickListener(new WhatToBackupClickListener(0, this));
            View view2 = this.dialogView;
            if (view2 != null) {
                CheckBox checkBox = (CheckBox) view2.findViewById(R.id.cbRecipes);
                Intrinsics.checkNotNullExpressionValue(checkBox, "dialogView.cbRecipes");
                // Each box is preset from the WhatToBackup in the arguments; getArgs returns the
                // same lazily built instance on every call.
                checkBox.setChecked(getArgs().whatToBackup.getRecipes());
                View view3 = this.dialogView;
                if (view3 != null) {
                    CheckBox checkBox2 = (CheckBox) view3.findViewById(R.id.cbFlavors);
                    Intrinsics.checkNotNullExpressionValue(checkBox2, "dialogView.cbFlavors");
                    checkBox2.setChecked(getArgs().whatToBackup.getFlavors());
                    View view4 = this.dialogView;
                    if (view4 != null) {
                        CheckBox checkBox3 = (CheckBox) view4.findViewById(R.id.cbMixes);
                        Intrinsics.checkNotNullExpressionValue(checkBox3, "dialogView.cbMixes");
                        checkBox3.setChecked(getArgs().whatToBackup.getMixes());
                        View view5 = this.dialogView;
                        if (view5 != null) {
                            CheckBox checkBox4 = (CheckBox) view5.findViewById(R.id.cbShoppingList);
                            Intrinsics.checkNotNullExpressionValue(checkBox4, "dialogView.cbShoppingList");
                            checkBox4.setChecked(getArgs().whatToBackup.getShoppingList());
                            View view6 = this.dialogView;
                            if (view6 != null) {
                                CheckBox checkBox5 = (CheckBox) view6.findViewById(R.id.cbInventory);
                                Intrinsics.checkNotNullExpressionValue(checkBox5, "dialogView.cbInventory");
                                checkBox5.setChecked(getArgs().whatToBackup.getInventory());
                                View view7 = this.dialogView;
                                if (view7 != null) {
                                    ((MaterialButton) view7.findViewById(R.id.btBackupNow)).setOnClickListener(new WhatToBackupClickListener(1, this));
                                    View view8 = this.dialogView;
                                    if (view8 != null) {
                                        return view8;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // throwUninitializedPropertyAccessException always throws; the throw after it only gives
        // the compiler a path that ends the method.
        Intrinsics.throwUninitializedPropertyAccessException("dialogView");
        throw null;
    }

    public final WhatToBackupDialogArgs getArgs() {
        return (WhatToBackupDialogArgs) this.args.getValue();
    }

    @Override
    public void onDestroyView() {
        // Clearing the cache after the view is destroyed stops lookups from returning views of the
        // old hierarchy when the view is recreated.
        super.onDestroyView();
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void onResumed() {
        // The base class hook also clears the cache, so the next lookup searches the current view
        // again.
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }
}
