package com.taldarel.ejuicemasterdiy.view.picker;

import k.l.b.m_2;

import o.p.a.a;
import o.p.b.k_2;

/**
 * Gives the hosting activity's default view model factory, so the pickers model is built the same
 * way for every fragment that shares it.
 */
public final class DefaultFactoryProvider extends k_2 implements a {
  public final m_2 fragment;

  @Override
  public Object a() {
    return d.b.b.a.a.y(this.fragment, "requireActivity()", "requireActivity().defaultViewModelProviderFactory");
  }

  public DefaultFactoryProvider(m_2 fragment) {
    super(0);
    this.fragment = fragment;
  }
}
