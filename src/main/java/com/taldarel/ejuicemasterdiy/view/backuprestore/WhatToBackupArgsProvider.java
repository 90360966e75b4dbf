/*
 * Supplies the fragment's argument bundle to the NavArgsLazy in WhatToBackupDialog, and throws
 * IllegalStateException when the dialog was opened without arguments.
 */
package com.taldarel.ejuicemasterdiy.view.backuprestore;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WhatToBackupArgsProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public WhatToBackupArgsProvider(Fragment fragment2) {
        super(0);
        this.fragment = fragment2;
    }

    @Override
    public Bundle invoke() {
        Bundle bundle = this.fragment.getArguments();
        if (bundle != null) {
            return bundle;
        }
        // The message includes the fragment's toString to identify which instance lacked
        // arguments.
        throw new IllegalStateException("Fragment " + fragment + " has null arguments");
    }
}
