package com.taldarel.ejuicemasterdiy.view.backuprestore;

import androidx.activity.ComponentActivity;

import k.l.b.m_2;
import k.o.g0;

import o.p.a.a;
import o.p.b.j_2;
import o.p.b.k_2;

/**
 * Provides the view model store of the fragment's activity.
 */
public final class WhatToBackupViewModelOwnerProvider extends k_2 implements a<g0> {
    /**
     * Used as the owner producer for the dialog's view model.
     */
    public final m_2 fragment;

    public WhatToBackupViewModelOwnerProvider(m_2 fragment2) {
        super(0);
        this.fragment = fragment2;
    }

    @Override
    public g0 a() {
        m_2 requireActivity = this.fragment;
        // Throws if the fragment is not attached, so this must only run while it is attached.
        ComponentActivity activity = requireActivity.V0();
        j_2.b(activity, "requireActivity()");
        g0 viewModelStore = activity.E();
        j_2.b(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }
}
