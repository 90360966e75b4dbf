/*
 * Supplies the ViewModelProvider.Factory for view models that BackupRestoreFragment creates with
 * createViewModelLazy. Every valid kind returns the same thing, the hosting activity's default
 * factory. The kind only mirrors the BackupRestoreOwnerProvider kind of the same view model: 0 for
 * what-to-backup, 1 for export/import and 2 for the choice dialog.
 */
package com.taldarel.ejuicemasterdiy.view.backuprestore;

import androidx.activity.ComponentActivity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BackupRestoreFactoryProvider extends Lambda implements Function0 {
    public final int kind;
    public final Object owner;

    public BackupRestoreFactoryProvider(int i, Object obj) {
        super(0);
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        int i = this.kind;
        if (i == 0) {
            Fragment fragment = (Fragment) this.owner;
            // requireActivity throws IllegalStateException if the fragment is not attached, so
            // this must only be invoked while it has an activity, as when the lazy view model is
            // first read.
            ComponentActivity activity = fragment.requireActivity();
            // The Intrinsics checks throw if a platform call returned null.
            Intrinsics.checkExpressionValueIsNotNull(activity, "requireActivity()");
            ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
            Intrinsics.checkExpressionValueIsNotNull(factory, "requireActivity().defaultViewModelProviderFactory");
            return factory;
        } else if (i == 1) {
            Fragment fragment = (Fragment) this.owner;
            ComponentActivity activity = fragment.requireActivity();
            Intrinsics.checkExpressionValueIsNotNull(activity, "requireActivity()");
            ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
            Intrinsics.checkExpressionValueIsNotNull(factory, "requireActivity().defaultViewModelProviderFactory");
            return factory;
        } else if (i != 2) {
            // Kinds other than 0, 1 and 2 throw NullPointerException.
            throw null;
        } else {
            Fragment fragment = (Fragment) this.owner;
            ComponentActivity activity = fragment.requireActivity();
            Intrinsics.checkExpressionValueIsNotNull(activity, "requireActivity()");
            ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
            Intrinsics.checkExpressionValueIsNotNull(factory, "requireActivity().defaultViewModelProviderFactory");
            return factory;
        }
    }
}
