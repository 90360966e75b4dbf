package com.taldarel.ejuicemasterdiy.view.picker;

import android.os.Bundle;

import k.l.b.m_2;

import o.p.a.a;
import o.p.b.k_2;

/**
 * Returns the fragment's arguments bundle; there is no fallback when the bundle is missing.
 */
public final class ArgumentsProvider extends k_2 implements a {
  public final m_2 fragment;

  @Override
  public Object a() {
    Bundle arguments;
    if (this.fragment.k_3 != null) {
      arguments = this.fragment.k_3;
    } else {
      StringBuilder message = (new StringBuilder()).append("Fragment ");
      message.append(this.fragment);
      message.append(" has null arguments");
      String text = message.toString();

      throw new IllegalStateException(text);
    }

    return arguments;
  }

  public ArgumentsProvider(m_2 fragment) {
    super(0);
    this.fragment = fragment;
  }
}
