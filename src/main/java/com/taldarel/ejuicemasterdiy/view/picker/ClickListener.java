/*
 * Handles clicks in the new-flavor dialog by an index fixed at construction: index 0 dismisses the
 * dialog and index 1 starts flavor creation on the flavor view model's coroutine scope.
 */
package com.taldarel.ejuicemasterdiy.view.picker;

import android.view.View;

import com.taldarel.ejuicemasterdiy.view.flavorcatalog.NewFlavorViewModel;

import app.catalog.ui.CreateFlavorTaskKt;

import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class ClickListener implements View.OnClickListener {
  public final int index;
  public final Object obj;

  public ClickListener(int index, Object obj) {
    this.index = index;
    this.obj = obj;
  }

  @Override
  public final void onClick(View view) {
    NewFlavorViewModel model;

    // Both cases cast obj to NewFlavorFragment. Any other index reaches throw null, which raises a
    // NullPointerException.
    switch (this.index) {
      case 0: {
        NewFlavorFragment fragment = (NewFlavorFragment)this.obj;
        fragment.dismiss();
        break;
      }
      case 1: {
        NewFlavorFragment fragment = (NewFlavorFragment)this.obj;
        int defaultIndex = NewFlavorFragment.DEFAULT_INDEX;
        model = fragment.getFlavorViewModel();
        // The launch runs on viewModelScope rather than the view's lifecycle, so creation is
        // cancelled only when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> CreateFlavorTaskKt.createFlavor(model, c));
        break;
      }
      default:
        throw null;
    }

  }
}
