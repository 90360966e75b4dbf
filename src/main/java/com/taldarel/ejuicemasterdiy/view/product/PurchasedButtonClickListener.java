/*
 * Handles the back and review buttons of the purchased screen through owner, cast to
 * ProductsPurchasedFragment. Both paths finish the host activity, and the review path first tries
 * to open this app's store listing.
 */
package com.taldarel.ejuicemasterdiy.view.product;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.Arrays;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class PurchasedButtonClickListener
  implements View.OnClickListener
{
  public final int index;
  public final Object owner;
  
  public PurchasedButtonClickListener(int paramInt, Object paramObject)
  {
    this.index = paramInt;
    this.owner = paramObject;
  }
  
  // index 0 closes the screen, index 1 opens the store page before closing
  @Override
  public final void onClick(View view)
  {
    int i = this.index;
    if (i != 0)
    {
      if (i != 1) {
        throw null;
      }
      Activity activity = ((ProductsPurchasedFragment)this.owner).requireActivity();
      Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
      Intrinsics.checkNotNullParameter(activity, "activity");
      try
      {
        // A VIEW intent for this package's store page; setPackage restricts it so only the store
        // app can handle it.
        Intent localIntent = new Intent("android.intent.action.VIEW");
        // Locale.US keeps the formatted link independent of the device locale.
        String localString = String.format(Locale.US, "https://play.google.com/store/apps/details?id=%s", Arrays.copyOf(new Object[]{activity.getPackageName()}, 1));
        Intrinsics.checkNotNullExpressionValue(localString, "java.lang.String.format(locale, format, *args)");
        localIntent.setData(Uri.parse(localString));
        localIntent.setPackage("com.android.vending");
        // If the store app is missing, ActivityNotFoundException is swallowed, so the activity
        // still finishes.
        activity.startActivity(localIntent);
      }
      catch (ActivityNotFoundException localActivityNotFoundException) {}
      ((ProductsPurchasedFragment)this.owner).requireActivity().finish();
      return;
    }
    ((ProductsPurchasedFragment)this.owner).requireActivity().finish();
  }
}
