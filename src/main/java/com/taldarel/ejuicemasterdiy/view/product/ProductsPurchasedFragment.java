/*
 * Shows the screen for an already purchased premium product: it inflates its layout, attaches
 * PurchasedButtonClickListener to the back and review buttons with indexes 0 and 1, and sets the
 * host title on each resume.
 */
package com.taldarel.ejuicemasterdiy.view.product;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.product.hilt.ProductsPurchasedFragmentBase;

import com.taldarel.ejuicemasterdiy.R;
import com.google.android.material.button.MaterialButton;

import kotlin.jvm.internal.Intrinsics;

public final class ProductsPurchasedFragment
  extends ProductsPurchasedFragmentBase
{
  @Override
  public void onResume()
  {
    super.onResume();
    Activity localActivity = requireActivity();
    Intrinsics.checkNotNullExpressionValue(localActivity, "requireActivity()");
    // Resets the host title each time this fragment resumes.
    localActivity.setTitle("Premium");
  }
  
    public void clearFindViewByIdCache() {}
  
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    // Inflated without attaching, because the fragment manager adds the returned view to container
    // itself.
    View view = inflater.inflate(R.layout.fragment_products_purchased, container, false);
    Intrinsics.checkNotNullExpressionValue(view, "view");
    ((MaterialButton)view.findViewById(R.id.btBack)).setOnClickListener((View.OnClickListener)new PurchasedButtonClickListener(0, this));
    ((MaterialButton)view.findViewById(R.id.btReview)).setOnClickListener((View.OnClickListener)new PurchasedButtonClickListener(1, this));
    return view;
  }
  
  @Override
  public void onDestroyView()
  {
    super.onDestroyView();
  }
}
