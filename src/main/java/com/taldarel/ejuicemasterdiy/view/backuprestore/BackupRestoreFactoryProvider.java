package com.taldarel.ejuicemasterdiy.view.backuprestore;

import androidx.activity.ComponentActivity;

import k.l.b.m_2;
import k.o.f0;

import o.p.a.a;
import o.p.b.j_2;
import o.p.b.k_2;

/**
 * Supplies the activity's default view model factory; every valid kind returns the same thing.
 */
public final class BackupRestoreFactoryProvider extends k_2 implements a<f0.b> {
    public final int kind;
    public final Object owner;

    public BackupRestoreFactoryProvider(int i, Object obj) {
        super(0);
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final f0.b a() {
        int i = this.kind;
        if (i == 0) {
            m_2 fragment = (m_2) this.owner;
            ComponentActivity activity = fragment.V0();
            j_2.b(activity, "requireActivity()");
            f0.b factory = activity.l();
            j_2.b(factory, "requireActivity().defaultViewModelProviderFactory");
            return factory;
        } else if (i == 1) {
            m_2 fragment = (m_2) this.owner;
            ComponentActivity activity = fragment.V0();
            j_2.b(activity, "requireActivity()");
            f0.b factory = activity.l();
            j_2.b(factory, "requireActivity().defaultViewModelProviderFactory");
            return factory;
        } else if (i != 2) {
            // Any kind other than 0 to 2 throws.
            throw null;
        } else {
            m_2 fragment = (m_2) this.owner;
            ComponentActivity activity = fragment.V0();
            j_2.b(activity, "requireActivity()");
            f0.b factory = activity.l();
            j_2.b(factory, "requireActivity().defaultViewModelProviderFactory");
            return factory;
        }
    }
}
