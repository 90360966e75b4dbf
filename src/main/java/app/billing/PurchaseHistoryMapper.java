/*
 * Flat-map step that checks the connection Boolean only for null and returns a Single of the
 * purchase token that PurchaseHistorySingle finds for the stored sku.
 */
package app.billing;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Single;

public final class PurchaseHistoryMapper<T, R> implements Function {
    public final BillingManager manager;
    public final String sku;

    public PurchaseHistoryMapper(BillingManager billingManager, String sku) {
        this.manager = billingManager;
        this.sku = sku;
    }

    @Override
    public final Object apply(Object obj) {
        Intrinsics.checkNotNullParameter((Boolean) obj, "it");
        return Single.fromPublisher(new PurchaseHistorySingle<>(this));
    }
}
