/*
 * Returns, through StringFormatHelper.activityViewModelFactory, the factory NewFlavorFragment uses
 * to build its PickersViewModel. It pairs with ViewModelStoreProvider case 0, which supplies the
 * activity's store.
 */
package com.taldarel.ejuicemasterdiy.view.picker;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import common.util.StringFormatHelper;

public final class DefaultFactoryProvider extends Lambda implements Function0 {
  public final Fragment fragment;

  @Override
  public Object invoke() {
    return StringFormatHelper.activityViewModelFactory(this.fragment, "requireActivity()", "requireActivity().defaultViewModelProviderFactory");
  }

  public DefaultFactoryProvider(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }
}
