package com.taldarel.ejuicemasterdiy.view.flavorcatalog;

import k.l.b.m_2;
import k.o.f0;

import o.p.a.a;
import o.p.b.k_2;

import app.build.tools.outline.StringFormatHelper;

/**
 * Gives the hosting activity's default view model factory, so view models built with it match
 * those the activity creates.
 */
public final class ViewModelFactorySupplier extends k_2 implements a<f0.b> {
    public final m_2 fragment;


    public ViewModelFactorySupplier(m_2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object a() {
        return StringFormatHelper.y(this.fragment, "requireActivity()", "requireActivity().defaultViewModelProviderFactory");
    }

}
