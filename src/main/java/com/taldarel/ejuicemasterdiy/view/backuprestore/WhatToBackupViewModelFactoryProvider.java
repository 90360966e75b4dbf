package com.taldarel.ejuicemasterdiy.view.backuprestore;

import androidx.activity.ComponentActivity;

import k.l.b.m_2;
import k.o.f0;

import o.p.a.a;
import o.p.b.j_2;
import o.p.b.k_2;

/**
 * Provides the default view model factory of the fragment's activity.
 */
public final class WhatToBackupViewModelFactoryProvider extends k_2 implements a<f0.b> {
    /**
     * Pairs with the owner provider so the view model is built by the activity's factory.
     */
    public final m_2 fragment;

    public WhatToBackupViewModelFactoryProvider(m_2 fragment2) {
        super(0);
        this.fragment = fragment2;
    }

    @Override
    public f0.b a() {
        m_2 requireActivity = this.fragment;
        // Requires an attached fragment, like the owner provider.
        ComponentActivity activity = requireActivity.V0();
        j_2.b(activity, "requireActivity()");
        f0.b factory = activity.l();
        j_2.b(factory, "requireActivity().defaultViewModelProviderFactory");
        return factory;
    }
}
