/*
 * Zero-argument Kotlin function that supplies the ViewModelProvider.Factory for a view-model Lazy,
 * chosen by kind. Kinds 0 and 1 both return the host activity's default factory.
 */
package com.taldarel.ejuicemasterdiy.view.shoppinglist;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryGetter extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
   public final int kind;
   public final Object owner;

   public ViewModelFactoryGetter(int kind, Object owner) {
      super(0);
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final ViewModelProvider.Factory invoke() {
      // owner must be an attached Fragment, or requireActivity throws. This runs when the Lazy is
      // first read, not at construction. Any kind other than 0 or 1 ends in a
      // NullPointerException.
      switch(this.kind) {
      case 0: {
         ComponentActivity activity = ((Fragment)this.owner).requireActivity();
         Intrinsics.checkExpressionValueIsNotNull(activity, "requireActivity()");
         ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
         Intrinsics.checkExpressionValueIsNotNull(factory, "requireActivity().defaultViewModelProviderFactory");
         return factory;
      }
      case 1: {
         ComponentActivity activity = ((Fragment)this.owner).requireActivity();
         Intrinsics.checkExpressionValueIsNotNull(activity, "requireActivity()");
         ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
         Intrinsics.checkExpressionValueIsNotNull(factory, "requireActivity().defaultViewModelProviderFactory");
         return factory;
      }
      default:
         throw null;
      }
   }
}
