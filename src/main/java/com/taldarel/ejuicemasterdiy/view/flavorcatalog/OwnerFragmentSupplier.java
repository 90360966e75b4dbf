package com.taldarel.ejuicemasterdiy.view.flavorcatalog;

import k.l.b.m_2;

import o.p.a.a;
import o.p.b.k_2;

/**
 * Returns the fragment it wraps, to serve as the owner whose view model store is used.
 */
public final class OwnerFragmentSupplier extends k_2 implements a<m_2> {
    public final m_2 fragment;


    public OwnerFragmentSupplier(m_2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object a() {
        return this.fragment;
    }

}
