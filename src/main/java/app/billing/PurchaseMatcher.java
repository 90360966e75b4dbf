package app.billing;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.Iterator;

/**
 * Combines the connection flag with a purchase update and picks the purchase whose productId
 * equals this sku.
 */
public final class PurchaseMatcher<T1, T2, R> implements m.a.n.b {
    public final SkuDetails skuDetails;

    public PurchaseMatcher(SkuDetails skuDetails) {
        this.skuDetails = skuDetails;
    }

    @Override
    public final Object a(Object t1, Object t2) throws Exception {
        Boolean connected = (Boolean) t1;
        BillingManager.BillingClientListenerResult billingClientListenerResult = (BillingManager.BillingClientListenerResult) t2;
        o.p.b.j_2.e(connected, "<anonymous parameter 0>");
        o.p.b.j_2.e(billingClientListenerResult, "data");
        // A non-zero response code throws the "(1)" error before the list is searched.
        if (billingClientListenerResult.result.a != 0) {
            String s = "Unable to complete the purchase (1)";
            throw new Exception(s);
        }
        Iterator<Purchase> it = billingClientListenerResult.purchases.iterator();
        Object match;
        // Takes the first matching purchase; later duplicates are ignored.
        while (true) {
            if (!it.hasNext()) {
                match = null;
                break;
            }
            Object next = it.next();
            if (o.p.b.j_2.a(((Purchase) next).c.optString("productId"), this.skuDetails.a())) {
                match = next;
                break;
            }
        }
        Purchase purchase = (Purchase) match;
        if (purchase != null) {
            return purchase;
        }
        // An update with no purchase for this sku, including an empty list, fails with "(2)".
        throw new Exception("Unable to complete the purchase (2)");
    }
}
