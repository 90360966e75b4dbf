/*
 * Purchase-update callback installed on the billing client; it wraps each result and its purchase
 * list in a BillingClientListenerResult and pushes it onto the owning manager's listenerResults
 * subject.
 */
package app.billing;

import com.android.billingclient.api.Purchase;

import java.util.List;
import com.android.billingclient.api.BillingResult;
import kotlin.jvm.internal.Intrinsics;
import com.android.billingclient.api.PurchasesUpdatedListener;

public final class PurchaseListener implements PurchasesUpdatedListener {
    public final BillingManager.BillingClientInitializer initializer;

    public PurchaseListener(BillingManager.BillingClientInitializer initializer) {
        this.initializer = initializer;
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        // Calls with a null list are dropped whatever the result code, so subscribers never see
        // those results.
        if (list != null) {
            Intrinsics.checkNotNullExpressionValue(billingResult, "billingResult");
            Intrinsics.checkNotNullExpressionValue(list, "it");
            this.initializer.this$0.listenerResults.onNext(new BillingManager.BillingClientListenerResult(billingResult, list));
        }
    }
}
