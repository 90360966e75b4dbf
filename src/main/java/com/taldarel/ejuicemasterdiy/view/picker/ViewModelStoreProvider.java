package com.taldarel.ejuicemasterdiy.view.picker;

import androidx.activity.ComponentActivity;

import k.l.b.m_2;
import k.o.g0;
import k.o.h0;

import o.p.a.a;
import o.p.b.j_2;
import o.p.b.k_2;

/**
 * Supplies a view model store: index 0 uses the hosting activity's store, index 1 uses the store
 * of whatever owner the wrapped producer returns.
 */
public final class ViewModelStoreProvider extends k_2 implements a {
  public final int index;
  public final Object obj;

  @Override
  public final Object a() {
    switch (this.index) {
      case 0: {
        m_2 fragment = (m_2)this.obj;
        ComponentActivity activity = fragment.V0();

        j_2.b(activity, "requireActivity()");
        g0 store = activity.E();

        j_2.b(store, "requireActivity().viewModelStore");
        return store;
      }
      case 1: {
        a ownerProducer = (a)this.obj;
        // The producer is called on each request, so the owner is resolved at access time, not at
        // construction.
        g0 store = ((h0)ownerProducer.a()).E();
        j_2.b(store, "ownerProducer().viewModelStore");
        return store;
      }
      default:
        throw null;
    }
  }

  public ViewModelStoreProvider(int index, Object obj) {
    super(0);
    this.index = index;
    this.obj = obj;
  }
}
