package app.billing;

import android.app.Activity;

import com.android.billingclient.api.SkuDetails;

/**
 * Maps each connection signal to a single that launches the purchase flow for this sku on the
 * given activity.
 */
public final class LaunchPurchaseFlow<T, R> implements m.a.n.d_2 {
    public final Activity activity;
    public final BillingManager manager;
    public final SkuDetails skuDetails;

    public LaunchPurchaseFlow(BillingManager billingManager,
                              SkuDetails skuDetails,
                              Activity activity) {

        this.manager = billingManager;
        this.skuDetails = skuDetails;
        this.activity = activity;
    }

    @Override
    public final Object a(Object obj) {
        // The Boolean value is only null-checked; a FALSE connection still launches the flow.
        o.p.b.j_2.e((Boolean) obj, "it");

        return new m.a.o.e.b.c<>(new PurchaseFlowLauncher<>(this));
    }

}
