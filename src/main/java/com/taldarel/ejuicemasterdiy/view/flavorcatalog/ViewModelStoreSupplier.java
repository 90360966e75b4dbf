package com.taldarel.ejuicemasterdiy.view.flavorcatalog;

import androidx.activity.ComponentActivity;

import k.l.b.m_2;
import k.o.g0;
import k.o.h0;

import o.p.a.a;
import o.p.b.j_2;
import o.p.b.k_2;

/**
 * Supplies a view model store: kind 0 takes the hosting activity's store,
 * kind 1 the store of the owner produced by the wrapped supplier.
 */
public final class ViewModelStoreSupplier extends k_2 implements a<g0> {
    public final Object source;


    public ViewModelStoreSupplier(int kind, Object source) {
        super(0);
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object a() {
        switch(this.kind) {
            case 0:
                // Kind 0 expects source to be the fragment; requireActivity throws if it is not
                // attached.
                ComponentActivity activity = ((m_2)this.source).V0();
                j_2.b(activity, "requireActivity()");
                g0 activityStore = activity.E();
                j_2.b(activityStore, "requireActivity().viewModelStore");



                return activityStore;

            case 1:
                // Kind 1 expects source to be a supplier whose result is a view model store owner.
                h0 owner = (h0)((a)this.source).a();
                g0 ownerStore = owner.E();
                j_2.b(ownerStore, "ownerProducer().viewModelStore");
                return ownerStore;
        }
        throw null;
    }

    public final int kind;
}
