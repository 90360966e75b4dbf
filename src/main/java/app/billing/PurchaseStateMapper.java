/*
 * Flat-map step that turns the Purchase chosen by PurchaseMatcher into a Single of PurchaseEvent;
 * this mapper passes the manager and SkuDetails on to ConsumePurchaseSubscriber.
 */
package app.billing;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Single;

public final class PurchaseStateMapper<T, R> implements Function {
    public final BillingManager manager;
    public final SkuDetails skuDetails;

    public PurchaseStateMapper(BillingManager billingManager, SkuDetails skuDetails) {
        this.manager = billingManager;
        this.skuDetails = skuDetails;
    }

    @Override
    public final Object apply(Object obj) {
        Purchase purchase = (Purchase) obj;
        Intrinsics.checkNotNullParameter(purchase, "purchase");
        // Each application creates a new publisher for that purchase, so consumption starts only
        // when the Single is subscribed.
        return Single.fromPublisher(new ConsumePurchaseSubscriber<>(this, purchase));
    }
}
