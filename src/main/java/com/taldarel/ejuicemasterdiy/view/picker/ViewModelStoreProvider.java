/*
 * Supplies the ViewModelStore that a lazily created view model is kept in, chosen by an index
 * fixed at construction. Case 0 treats obj as a Fragment and returns its activity's store; case 1
 * treats obj as a Function0 and returns the store of the owner it produces. NewFlavorFragment uses
 * case 0 for PickersViewModel and case 1 with a FragmentProvider for NewFlavorViewModel.
 */
package com.taldarel.ejuicemasterdiy.view.picker;

import androidx.activity.ComponentActivity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
  public final int index;
  public final Object obj;

  @Override
  public final Object invoke() {
    switch (this.index) {
      case 0: {
        Fragment fragment = (Fragment)this.obj;
        // requireActivity throws if the fragment is not attached, so this must not run before the
        // view model is first accessed.
        ComponentActivity activity = fragment.requireActivity();

        Intrinsics.checkExpressionValueIsNotNull(activity, "requireActivity()");
        ViewModelStore store = activity.getViewModelStore();

        Intrinsics.checkExpressionValueIsNotNull(store, "requireActivity().viewModelStore");
        return store;
      }
      case 1: {
        Function0 ownerProducer = (Function0)this.obj;
        // The owner is produced on each invoke, not captured at construction.
        ViewModelStore store = ((ViewModelStoreOwner)ownerProducer.invoke()).getViewModelStore();
        Intrinsics.checkExpressionValueIsNotNull(store, "ownerProducer().viewModelStore");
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
