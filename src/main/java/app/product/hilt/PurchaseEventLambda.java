/*
 * Applies billing purchase events to the products view model. A completed buy marks ads as
 * removed, posts an analytics event and republishes the current SKU details with the refreshed
 * purchase status. A failed buy publishes its error message as an error event. Any other event
 * type is ignored.
 */
package app.product.hilt;

import app.events.EventBus;
import app.billing.BillingManager;
import app.icons.SingleEvent;

import com.taldarel.ejuicemasterdiy.view.product.ProductsViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class PurchaseEventLambda extends Lambda<Unit> implements Function1<BillingManager.PurchaseEvent, Unit> {
	public final ProductsViewModel viewModel;

	@Override
	public Unit invoke(BillingManager.PurchaseEvent it) {
		BillingManager.PurchaseEvent purchaseEvent = (BillingManager.PurchaseEvent) it;
		Intrinsics.checkNotNullParameter(purchaseEvent, "it");
		if (purchaseEvent instanceof BillingManager.PurchaseEvent.SkuBuyCompleted) {
			viewModel.getPremiumBought().setAdsRemoved(true);
			EventBus analytics = viewModel.analytics;
			// If the event bus was never set, this throws an uninitialized-property exception and
			// nothing is posted.
			if (analytics == null) {
				Intrinsics.throwUninitializedPropertyAccessException("events");
				throw null;
			}
			analytics.post("appEvent_premiumEnabled");
			// Details are republished only when an event is already held and its content is
			// non-null; otherwise nothing new is emitted.
			SingleEvent event = viewModel.mutableSkuDetails.getValue();
			if (event != null) {
				ProductsViewModel.SkuDetailsAndStatus details = (ProductsViewModel.SkuDetailsAndStatus) event.content;
				if (details != null) {
					// Republish the current details with the updated purchase status
					viewModel.mutableSkuDetails.setValue(new SingleEvent<>(new ProductsViewModel.SkuDetailsAndStatus(
							details.skuDetails, viewModel.getPremiumBought().isAdsRemoved())));
				}
			}
		} else if (purchaseEvent instanceof BillingManager.PurchaseEvent.SkuBuyFailed) {
			String message = ((BillingManager.PurchaseEvent.SkuBuyFailed)purchaseEvent).error.getMessage();
			// A failure without a message gets a fixed fallback text, so the error event never
			// carries null.
			if (message == null) {
				message = "Unknown error";
			}
			viewModel.mutableError.setValue(new SingleEvent<>(message));
		}
		return Unit.INSTANCE;
	}

	public PurchaseEventLambda(ProductsViewModel model) {
		super(1);
		this.viewModel = model;
	}
}
