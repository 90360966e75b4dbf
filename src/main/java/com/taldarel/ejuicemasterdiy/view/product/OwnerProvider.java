/*
 * Wraps one fragment as a zero-argument function: each invoke returns the same fragment it was
 * built with, for StoreProvider to read.
 */
package com.taldarel.ejuicemasterdiy.view.product;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerProvider
  extends Lambda<Fragment>
  implements Function0<Fragment>
{
  public final Fragment owner;
  
  public OwnerProvider(Fragment paramFragment)
  {
    super(0);
    this.owner = paramFragment;
  }
  
  @Override
  public Fragment invoke()
  {
    return this.owner;
  }
}
