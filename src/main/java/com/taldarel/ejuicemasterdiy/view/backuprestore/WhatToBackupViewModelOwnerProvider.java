/*
 * Store provider for WhatToBackupDialog's view model; returning the activity's store rather than
 * the dialog's gives it the same instance BackupRestoreFragment gets through owner provider kind
 * 0.
 */
package com.taldarel.ejuicemasterdiy.view.backuprestore;

import androidx.activity.ComponentActivity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Provides the view model store of the fragment's activity.
 */
public final class WhatToBackupViewModelOwnerProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public WhatToBackupViewModelOwnerProvider(Fragment fragment2) {
        super(0);
        this.fragment = fragment2;
    }

    @Override
    public ViewModelStore invoke() {
        Fragment requireActivity = this.fragment;
        // requireActivity throws IllegalStateException when the dialog is detached, so the view
        // model must only be read while it is attached.
        ComponentActivity activity = requireActivity.requireActivity();
        Intrinsics.checkExpressionValueIsNotNull(activity, "requireActivity()");
        ViewModelStore viewModelStore = activity.getViewModelStore();
        Intrinsics.checkExpressionValueIsNotNull(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }
}
