/*
 * Supplies a ViewModelStore on demand: each invoke calls the wrapped function, casts its result to
 * ViewModelStoreOwner and returns that owner's store.
 */
package com.taldarel.ejuicemasterdiy.view.product;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StoreProvider
  extends Lambda<ViewModelStore>
  implements Function0<ViewModelStore>
{
  public final Function0 owner;
  
  public StoreProvider(Function0 paramFunction0)
  {
    super(0);
    this.owner = paramFunction0;
  }
  
  @Override
  public ViewModelStore invoke()
  {
    // A result that is not a ViewModelStoreOwner fails here with ClassCastException.
    ViewModelStore localViewModelStore = ((ViewModelStoreOwner)this.owner.invoke()).getViewModelStore();
    Intrinsics.checkExpressionValueIsNotNull(localViewModelStore, "ownerProducer().viewModelStore");
    return localViewModelStore;
  }
}
