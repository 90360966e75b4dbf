/*
 * Zero-argument function that returns the fragment given at construction; BackupRestoreFragment
 * wraps itself in it so BackupRestoreOwnerProvider kind 3 reads that fragment's own view model
 * store.
 */
package com.taldarel.ejuicemasterdiy.view.backuprestore;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Just provides the fragment itself.
 */
public final class BackupRestoreActivityProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public BackupRestoreActivityProvider(Fragment fragment2) {
        super(0);
        this.fragment = fragment2;
    }

    @Override
    public Fragment invoke() {
        return this.fragment;
    }
}
