/*
 * Returns the wrapped fragment. NewFlavorFragment passes it to ViewModelStoreProvider case 1 so
 * that NewFlavorViewModel is kept in the fragment's own store.
 */
package com.taldarel.ejuicemasterdiy.view.picker;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda implements Function0 {
  public final Fragment fragment;

  @Override
  public Object invoke() {
    return this.fragment;
  }

  public FragmentProvider(Fragment fragment) {
    super(0);

    this.fragment = fragment;
  }
}
