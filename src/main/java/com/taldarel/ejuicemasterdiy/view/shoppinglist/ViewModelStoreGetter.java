/*
 * Zero-argument Kotlin function that supplies the ViewModelStore a view-model Lazy uses, picked by
 * kind. Kinds 0 and 1 return the host activity's store, so that activity's fragments share the
 * model. Kind 2 asks owner for a store owner and uses that owner's store.
 */
package com.taldarel.ejuicemasterdiy.view.shoppinglist;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreGetter extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
   public final int kind;
   public final Object owner;

   public ViewModelStoreGetter(int kind, Object owner) {
      super(0);
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final ViewModelStore invoke() {
      switch(this.kind) {
      case 0: {
         // For kinds 0 and 1, owner must be an attached Fragment; requireActivity throws
         // otherwise, at the first read of the Lazy.
         ComponentActivity activity = ((Fragment)this.owner).requireActivity();
         Intrinsics.checkExpressionValueIsNotNull(activity, "requireActivity()");
         ViewModelStore store = activity.getViewModelStore();
         Intrinsics.checkExpressionValueIsNotNull(store, "requireActivity().viewModelStore");
         return store;
      }
      case 1: {
         ComponentActivity activity = ((Fragment)this.owner).requireActivity();
         Intrinsics.checkExpressionValueIsNotNull(activity, "requireActivity()");
         ViewModelStore store = activity.getViewModelStore();
         Intrinsics.checkExpressionValueIsNotNull(store, "requireActivity().viewModelStore");
         return store;
      }
      case 2: {
         // Here owner must be a Function0 returning a ViewModelStoreOwner. ShoppingListFragment
         // passes FragmentActivityGetter, which returns the fragment itself, so the store is
         // fragment-scoped. Any other kind throws a NullPointerException.
         ViewModelStore store = ((ViewModelStoreOwner)((Function0)this.owner).invoke()).getViewModelStore();
         Intrinsics.checkExpressionValueIsNotNull(store, "ownerProducer().viewModelStore");
         return store;
      }
      default:
         throw null;
      }
   }
}
