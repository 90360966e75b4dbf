/*
 * A zero-argument Kotlin function that returns the fragment it was built with.
 * ShoppingListFragment passes it to ViewModelStoreGetter kind 2 as the producer of the store
 * owner.
 */
package com.taldarel.ejuicemasterdiy.view.shoppinglist;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentActivityGetter extends Lambda<Fragment> implements Function0<Fragment> {
   public final Fragment fragment;

   public FragmentActivityGetter(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public Fragment invoke() {
      return this.fragment;
   }
}
