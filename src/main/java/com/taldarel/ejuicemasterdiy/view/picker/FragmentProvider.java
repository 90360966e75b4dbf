package com.taldarel.ejuicemasterdiy.view.picker;

import k.l.b.m_2;

import o.p.a.a;
import o.p.b.k_2;

/**
 * Supplies the fragment itself as the view model store owner, so models scoped through it live as
 * long as this fragment.
 */
public final class FragmentProvider extends k_2 implements a {
  public final m_2 fragment;

  @Override
  public Object a() {
    return this.fragment;
  }

  public FragmentProvider(m_2 fragment) {
    super(0);

    this.fragment = fragment;
  }
}
