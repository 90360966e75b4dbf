package com.taldarel.ejuicemasterdiy.view.backuprestore;

import android.os.Bundle;

import k.l.b.m_2;

import o.p.a.a;
import o.p.b.k_2;

/**
 * Feeds the lazily read dialog arguments.
 */
public final class WhatToBackupArgsProvider extends k_2 implements a<Bundle> {
    public final m_2 fragment;

    public WhatToBackupArgsProvider(m_2 fragment2) {
        super(0);
        this.fragment = fragment2;
    }

    @Override
    public Bundle a() {
        Bundle bundle = this.fragment.k_3;
        if (bundle != null) {
            return bundle;
        }
        // Showing the dialog without arguments fails here on first access.
        throw new IllegalStateException("Fragment " + fragment + " has null arguments");
    }
}
