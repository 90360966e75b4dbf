/*
 * Loads premium SKU details from BillingManager and publishes the outcome through LiveData.
 * loadSkuDetails waits for the first purchase state, maps it with SkuDetailsMapper and subscribes
 * through the base class. Success pairs the details with whether ads are already removed, and
 * failure becomes a message; both are wrapped in SingleEvent.
 */
package com.taldarel.ejuicemasterdiy.view.product;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.events.EventBus;
import app.billing.BillingManager;
import app.billing.SkuDetailsMapper;
import app.icons.RemoveAdsStore;
import app.icons.SingleEvent;
import app.ui.base.RxViewModel;

import com.android.billingclient.api.SkuDetails;

import io.reactivex.Single;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProductsViewModel
  extends RxViewModel
{
  public final MutableLiveData<SingleEvent<String>> mutableError;
  /**
   * Same object as mutableError, typed as LiveData so observers only read it; writes go through
   * mutableError.
   */
  public final LiveData<SingleEvent<String>> error;
  public final MutableLiveData<SingleEvent<SkuDetailsAndStatus>> mutableSkuDetails;
  public final LiveData<SingleEvent<SkuDetailsAndStatus>> skuDetails;
  /**
   * billing and premiumBought start null and must be assigned before loading, buying or
   * getPremiumBought; reading them unset throws UninitializedPropertyAccessException.
   */
  public BillingManager billing;
  public EventBus analytics;
  public RemoveAdsStore premiumBought;
  
  public ProductsViewModel()
  {
    this.mutableError = new MutableLiveData<>();
    this.error = this.mutableError;
    this.mutableSkuDetails = new MutableLiveData<>();
    this.skuDetails = this.mutableSkuDetails;
  }
  
  public final void loadSkuDetails(String paramString)
  {
    Intrinsics.checkNotNullParameter(paramString, "sku");
    BillingManager localBillingManager = this.billing;
    if (localBillingManager == null) {
      Intrinsics.throwUninitializedPropertyAccessException("billing");
      throw null;
    }
    Intrinsics.checkNotNullParameter(paramString, "sku");
    // firstOrError takes one purchase state and fails if the source completes empty;
    // SkuDetailsMapper turns that state into the lookup for the given sku.
    Single localSingle = localBillingManager.getPurchaseStateSubject().firstOrError().flatMap(new SkuDetailsMapper(localBillingManager, paramString));
    Intrinsics.checkNotNullExpressionValue(localSingle, "connect\n            .fir\u2026          }\n            }");
    subscribeSingle(localSingle, new SkuDetailsHandler(), new ErrorHandler());
  }
  
  public final RemoveAdsStore getPremiumBought()
  {
    RemoveAdsStore localRemoveAdsStore = this.premiumBought;
    if (localRemoveAdsStore == null) {
      Intrinsics.throwUninitializedPropertyAccessException("premiumBought");
      throw null;
    }
    return localRemoveAdsStore;
  }
  
  /**
   * Pairs the loaded details with whether premium was already bought; equality compares both
   * fields.
   */
  public static final class SkuDetailsAndStatus
  {
    public final SkuDetails skuDetails;
    public final boolean bought;
    
    public SkuDetailsAndStatus(SkuDetails details, boolean bought)
    {
      Intrinsics.checkNotNullParameter(details, "details");
      this.skuDetails = details;
      this.bought = bought;
    }
    
    @Override
    public boolean equals(Object other)
    {
      if (this != other) {
        if (other instanceof SkuDetailsAndStatus) {
          SkuDetailsAndStatus status = (SkuDetailsAndStatus)other;
          if (Intrinsics.areEqual(this.skuDetails, status.skuDetails) && this.bought == status.bought) {
            return true;
          }
        }
        return false;
      }
      return true;
    }
    
    @Override
    public int hashCode()
    {
      SkuDetails details = this.skuDetails;
      // The constructor rejects null details, so the zero branch is not reached; bought adds 1 or
      // 0. For example, a details hash of 10 with bought true gives 10*31+1 = 311.
      int result = (details != null ? details.hashCode() : 0) * 31;
      int boughtHash = this.bought ? 1 : 0;
      return result + (boughtHash != 0 ? 1 : boughtHash);
    }
    
    @Override
    public String toString()
    {
      return new StringBuilder("SkuDetailsAndStatus(details=").append(this.skuDetails).append(", bought=").append(this.bought).append(")")
          .toString();
    }
  }
  
  private final class SkuDetailsHandler
    extends Lambda<Unit>
    implements Function1<SkuDetails, Unit>
  {
    SkuDetailsHandler()
    {
      super(1);
    }
    
    @Override
    public Unit invoke(SkuDetails details)
    {
      Intrinsics.checkNotNullParameter(details, "it");
      // The bought flag is read when the details arrive, not when the load started.
      boolean bought = ProductsViewModel.this.getPremiumBought().isAdsRemoved();
      // setValue is LiveData's main-thread setter, so results must be delivered on the main
      // thread.
      ProductsViewModel.this.mutableSkuDetails.setValue(new SingleEvent<>(new SkuDetailsAndStatus(details, bought)));
      return Unit.INSTANCE;
    }
  }
  
  private final class ErrorHandler
    extends Lambda<Unit>
    implements Function1<Throwable, Unit>
  {
    ErrorHandler()
    {
      super(1);
    }
    
    @Override
    public Unit invoke(Throwable e)
    {
      Intrinsics.checkNotNullParameter(e, "it");
      String message = e.getMessage();
      // A throwable without a message still yields an event, using the fallback text.
      ProductsViewModel.this.mutableError.setValue(new SingleEvent<>(message == null ? "Unknown error" : message));
      return Unit.INSTANCE;
    }
  }
}
