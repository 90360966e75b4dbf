package com.taldarel.ejuicemasterdiy.view.backuprestore;

import androidx.activity.ComponentActivity;

import k.l.b.m_2;
import k.o.g0;
import k.o.h0;

import o.p.a.a;
import o.p.b.j_2;
import o.p.b.k_2;

/**
 * Supplies the view model store for the fragment's lazily created view models; kind selects where
 * the store comes from.
 */
public final class BackupRestoreOwnerProvider extends k_2 implements a<g0> {
    public final int kind;
    public final Object owner;

    public BackupRestoreOwnerProvider(int i, Object obj) {
        super(0);
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final g0 a() {
        int i = this.kind;
        // Kinds 0, 1 and 2 all return the activity's store, so those view models are shared with
        // every fragment in the activity.
        if (i == 0) {
            m_2 fragment = (m_2) this.owner;
            ComponentActivity activity = fragment.V0();
            j_2.b(activity, "requireActivity()");
            g0 viewModelStore = activity.E();
            j_2.b(viewModelStore, "requireActivity().viewModelStore");
            return viewModelStore;
        } else if (i == 1) {
            m_2 fragment = (m_2) this.owner;
            ComponentActivity activity = fragment.V0();
            j_2.b(activity, "requireActivity()");
            g0 viewModelStore = activity.E();
            j_2.b(viewModelStore, "requireActivity().viewModelStore");
            return viewModelStore;
        } else if (i == 2) {
            m_2 fragment = (m_2) this.owner;
            ComponentActivity activity = fragment.V0();
            j_2.b(activity, "requireActivity()");
            g0 viewModelStore = activity.E();
            j_2.b(viewModelStore, "requireActivity().viewModelStore");
            return viewModelStore;
        } else if (i != 3) {
            // Any kind other than 0 to 3 throws.
            throw null;
        } else {
            // Kind 3 wraps another provider and uses the store of whatever owner it returns.
            g0 viewModelStore = ((h0) ((a) this.owner).a()).E();
            j_2.b(viewModelStore, "ownerProducer().viewModelStore");
            return viewModelStore;
        }
    }
}
