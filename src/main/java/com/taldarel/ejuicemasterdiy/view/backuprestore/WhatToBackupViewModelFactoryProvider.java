/*
 * Factory provider for WhatToBackupDialog's view model, paired with
 * WhatToBackupViewModelOwnerProvider so that the model is created in the activity and shared
 * through it.
 */
package com.taldarel.ejuicemasterdiy.view.backuprestore;

import androidx.activity.ComponentActivity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Provides the default view model factory of the fragment's activity.
 */
public final class WhatToBackupViewModelFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public WhatToBackupViewModelFactoryProvider(Fragment fragment2) {
        super(0);
        this.fragment = fragment2;
    }

    @Override
    public ViewModelProvider.Factory invoke() {
        Fragment requireActivity = this.fragment;
        // requireActivity throws IllegalStateException if the dialog is not attached when the lazy
        // view model is first read; the Intrinsics check throws if the factory is null.
        ComponentActivity activity = requireActivity.requireActivity();
        Intrinsics.checkExpressionValueIsNotNull(activity, "requireActivity()");
        ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
        Intrinsics.checkExpressionValueIsNotNull(factory, "requireActivity().defaultViewModelProviderFactory");
        return factory;
    }
}
