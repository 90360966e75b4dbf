package app.product.hilt;

import app.analytics.EventBus;
import app.billing.BillingManager;
import app.icons.SingleEvent;

import com.taldarel.ejuicemasterdiy.view.product.ProductsViewModel;

import o.p.a.l_2;

public final class PurchaseEventLambda extends o.p.b.k_2 implements l_2<BillingManager.PurchaseEvent, o.l_2> {
	public final ProductsViewModel viewModel;

	@Override
	public Object e(Object it) {
		BillingManager.PurchaseEvent purchaseEvent = (BillingManager.PurchaseEvent) it;
		o.p.b.j_2.e(purchaseEvent, "it");
		// Only completed and failed purchases are handled; any other event type is ignored.
		if (purchaseEvent instanceof BillingManager.PurchaseEvent.SkuBuyCompleted) {
			// The premium flag is set before republishing, so the new details carry the updated
			// status.
			viewModel.getPremiumBought().b(true);
			EventBus analytics = viewModel.analytics;
			// A missing analytics dependency throws instead of silently skipping the event.
			if (analytics == null) {
				o.p.b.j_2.j("events");
				throw null;
			}
			analytics.b("appEvent_premiumEnabled");
			SingleEvent event = viewModel.mutableSkuDetails.d();
			// Nothing is republished if no details were loaded yet.
			if (event != null) {
				ProductsViewModel.SkuDetailsAndStatus details = (ProductsViewModel.SkuDetailsAndStatus) event.content;
				if (details != null) {
					// Republish the current details with the updated purchase status
					viewModel.mutableSkuDetails.j(new SingleEvent<>(new ProductsViewModel.SkuDetailsAndStatus(
							details.skuDetails, viewModel.getPremiumBought().a())));
				}
			}
		} else if (purchaseEvent instanceof BillingManager.PurchaseEvent.SkuBuyFailed) {
			String message = ((BillingManager.PurchaseEvent.SkuBuyFailed)purchaseEvent).error.getMessage();
			// A null message falls back to a fixed text, so observers always get a non-null
			// string.
			if (message == null) {
				message = "Unknown error";
			}
			viewModel.mutableError.j(new SingleEvent<>(message));
		}
		return o.l_2.a;
	}

	public PurchaseEventLambda(ProductsViewModel model) {
		super(1);
		this.viewModel = model;
	}
}
