package app.billing;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

/**
 * Maps a matched purchase to a single that consumes it when needed and reports the resulting
 * purchase event.
 */
public final class PurchaseStateMapper<T, R> implements m.a.n.d_2 {
    public final BillingManager manager;
    public final SkuDetails skuDetails;

    public PurchaseStateMapper(BillingManager billingManager, SkuDetails skuDetails) {
        this.manager = billingManager;
        this.skuDetails = skuDetails;
    }

    @Override
    public final Object a(Object obj) {
        Purchase purchase = (Purchase) obj;
        o.p.b.j_2.e(purchase, "purchase");
        return new m.a.o.e.b.c<>(new ConsumePurchaseSubscriber<>(this, purchase));
    }
}
