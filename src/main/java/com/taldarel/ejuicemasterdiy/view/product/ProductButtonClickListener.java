/*
 * Handles the retry and buy buttons of the premium product screen; owner is cast to
 * ProductsFragment on each click. Retry reloads the premium SKU, while buy takes the last SKU
 * details from the view model and builds an RxJava purchase chain on its BillingManager, which the
 * view model then subscribes to.
 */
package com.taldarel.ejuicemasterdiy.view.product;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.billing.BillingManager;
import app.billing.LaunchPurchaseFlow;
import app.billing.PurchaseMatcher;
import app.billing.PurchaseStateMapper;
import app.icons.SingleEvent;
import app.product.hilt.PurchaseEventLambda;
import app.product.hilt.ViewModelErrorLambda;

import com.android.billingclient.api.SkuDetails;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.internal.operators.single.SingleZipArray;

public final class ProductButtonClickListener
  implements View.OnClickListener
{
  /**
   * Selects the branch in onClick; only 0 and 1 are handled, and any other value throws when
   * clicked.
   */
  public final int index;
  /**
   * Held as Object but cast to ProductsFragment in both branches, so anything else fails with
   * ClassCastException on click.
   */
  public final Object owner;
  
  public ProductButtonClickListener(int paramInt, Object paramObject)
  {
    this.index = paramInt;
    this.owner = paramObject;
  }
  
  // index 0 retries loading the product, index 1 starts the purchase
  @Override
  public final void onClick(View view)
  {
    int i = this.index;
    if (i != 0)
    { 
      if (i != 1) {
        throw null;
      }
      ProductsFragment fragment = (ProductsFragment)this.owner;
      int defaultIndex = ProductsFragment.DEFAULT_INDEX;
      SingleEvent<ProductsViewModel.SkuDetailsAndStatus> event = fragment.getViewModel().skuDetails.getValue();
      // Buying needs details already loaded: if no event has been posted yet or its content is
      // null, the click does nothing.
      if (event != null)
      {
        ProductsViewModel.SkuDetailsAndStatus status = (ProductsViewModel.SkuDetailsAndStatus)event.content;
        if (status != null)
        {
          ProductsViewModel localProductsViewModel = ((ProductsFragment)this.owner).getViewModel();
          FragmentActivity localActivity = ((ProductsFragment)this.owner).requireActivity();
          Intrinsics.checkNotNullExpressionValue(localActivity, "requireActivity()");
          SkuDetails localSkuDetails = status.skuDetails;
          Objects.requireNonNull(localProductsViewModel);
          Intrinsics.checkNotNullParameter(localActivity, "activity");
          Intrinsics.checkNotNullParameter(localSkuDetails, "skuDetails");
          BillingManager localBillingManager = localProductsViewModel.billing;
          // billing is a late-set view model field; clicking before it is assigned throws
          // UninitializedPropertyAccessException.
          if (localBillingManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billing");
            throw null;
          }
          Intrinsics.checkNotNullParameter(localActivity, "activity");
          Intrinsics.checkNotNullParameter(localSkuDetails, "skuDetails");
          // Uses only the first purchase-state value; if that source completes empty, firstOrError
          // fails the whole chain into the error lambda.
          Single connection = localBillingManager.getPurchaseStateSubject().firstOrError();
          LaunchPurchaseFlow launchPurchaseFlow = new LaunchPurchaseFlow(localBillingManager, localSkuDetails, localActivity);
          // The billing flow is launched only after that first state arrives, with
          // LaunchPurchaseFlow mapping it to the next Single.
          SingleFlatMap launched = new SingleFlatMap<>(connection, launchPurchaseFlow);
          Single<BillingManager.BillingClientListenerResult> results = localBillingManager.listenerResults.firstOrError();
          PurchaseMatcher purchaseMatcher = new PurchaseMatcher(localSkuDetails);
          // toFunction adapts the two-argument PurchaseMatcher to the Object[] zipper form, which
          // must receive exactly two values: launch result, then listener result.
          io.reactivex.functions.Function<Object[], Object> zipper = Functions.toFunction(purchaseMatcher);
          // pair the launched flow with the listener result for this SKU
          SingleSource[] sources = {launched, results};
          // Zip succeeds only when both sources succeed; an error from either ends the chain.
          SingleZipArray zipped = new SingleZipArray<>(sources, zipper);
          PurchaseStateMapper stateMapper = new PurchaseStateMapper(localBillingManager, localSkuDetails);
          SingleFlatMap purchase = new SingleFlatMap<>(zipped, stateMapper);
          Intrinsics.checkNotNullExpressionValue(purchase, "connect\n            .fir\u2026          }\n            }");
          // Success goes to PurchaseEventLambda and any failure in the chain goes to
          // ViewModelErrorLambda.
          localProductsViewModel.subscribeSingle(purchase, new PurchaseEventLambda(localProductsViewModel), new ViewModelErrorLambda(localProductsViewModel));
        }
      }
      return;
    }
    ProductsFragment fragment = (ProductsFragment)this.owner;
    int defaultIndex = ProductsFragment.DEFAULT_INDEX;
    // The same SKU id that the initial load and pull-to-refresh use, so retry repeats that load.
    fragment.getViewModel().loadSkuDetails("ejuicemasterdiy_premium");
  }
}
