/*
 * Flat-map step that, once the connection Boolean arrives, returns a Single of the SkuDetails for
 * the stored sku through SkuDetailsSingle; the Boolean's value is not used.
 */
package app.billing;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Single;

public final class SkuDetailsMapper<T, R> implements Function {
    public final BillingManager manager;
    public final String sku;

    public SkuDetailsMapper(BillingManager billingManager, String sku) {
        this.manager = billingManager;
        this.sku = sku;
    }

    @Override
    public final Object apply(Object obj) {
        Intrinsics.checkNotNullParameter((Boolean) obj, "it");
        return Single.fromPublisher(new SkuDetailsSingle<>(this));
    }
}
