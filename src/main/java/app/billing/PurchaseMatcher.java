/*
 * Combiner that pairs the connection Boolean with a purchase update and picks out the Purchase for
 * the stored SkuDetails' sku. It throws for a non-OK update and for an update in which no purchase
 * lists that sku. RxJava turns these exceptions into stream errors.
 */
package app.billing;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.Iterator;
import io.reactivex.functions.BiFunction;
import kotlin.jvm.internal.Intrinsics;

public final class PurchaseMatcher<T1, T2, R> implements BiFunction {
    public final SkuDetails skuDetails;

    public PurchaseMatcher(SkuDetails skuDetails) {
        this.skuDetails = skuDetails;
    }

    @Override
    public final Object apply(Object t1, Object t2) throws Exception {
        Boolean connected = (Boolean) t1;
        BillingManager.BillingClientListenerResult billingClientListenerResult = (BillingManager.BillingClientListenerResult) t2;
        // The Boolean is only null-checked; its value does not change the result.
        Intrinsics.checkNotNullParameter(connected, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(billingClientListenerResult, "data");
        if (billingClientListenerResult.result.getResponseCode() != 0) {
            String s = "Unable to complete the purchase (1)";
            throw new Exception(s);
        }
        Iterator<Purchase> it = billingClientListenerResult.purchases.iterator();
        Object match;
        while (true) {
            if (!it.hasNext()) {
                match = null;
                break;
            }
            Object next = it.next();
            // The first purchase whose sku list contains the sku is returned; an empty purchase
            // list falls through to the (2) error.
            if (((Purchase) next).getSkus().contains(this.skuDetails.getSku())) {
                match = next;
                break;
            }
        }
        Purchase purchase = (Purchase) match;
        if (purchase != null) {
            return purchase;
        }
        throw new Exception("Unable to complete the purchase (2)");
    }
}
