/*
 * Shows the premium product screen, applying the stored light or dark theme before the layout is
 * inflated.
 */
package com.taldarel.ejuicemasterdiy.view.product;

import android.app.Application;
import android.os.Bundle;

import app.preferences.PreferenceStore;
import app.product.hilt.ProductsBaseActivity;

import com.taldarel.ejuicemasterdiy.R;

import kotlin.jvm.internal.Intrinsics;

public final class ProductsActivity
  extends ProductsBaseActivity
{
  public PreferenceStore preferenceManager;
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    Application localApplication = getApplication();
    // preferenceManager must be assigned by the time super.onCreate returns; otherwise
    // UninitializedPropertyAccessException is thrown.
    PreferenceStore localPreferenceStore = this.preferenceManager;
    if (localPreferenceStore == null) {
      Intrinsics.throwUninitializedPropertyAccessException("preferenceManager");
      throw null;
    }
    boolean lightTheme = localPreferenceStore.isLightThemeOn();
    int i = R.style.AppThemeLight;
    int j;
    if (lightTheme) {
      j = R.style.AppThemeLight;
    } else {
      j = R.style.AppThemeDark;
    }
    // The chosen theme goes on the application too; the preference is then read again for this
    // activity.
    localApplication.setTheme(j);
    localPreferenceStore = this.preferenceManager;
    if (localPreferenceStore == null) {
      Intrinsics.throwUninitializedPropertyAccessException("preferenceManager");
      throw null;
    }
    if (localPreferenceStore.isLightThemeOn()) {
      j = i;
    } else {
      j = R.style.AppThemeDark;
    }
    // setTheme precedes setContentView so the layout inflates with the chosen theme's attributes.
    setTheme(j);
    setContentView(R.layout.activity_product);
  }
}
