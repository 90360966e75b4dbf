/*
 * Publisher behind LaunchPurchaseFlow's Single. Each subscription builds flow parameters from the
 * SkuDetails and asks the manager's billing client to launch the purchase flow on the Activity. It
 * emits true and completes when the launch returns code 0, and signals an error otherwise.
 */
package app.billing;

import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import kotlin.jvm.internal.Intrinsics;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

public final class PurchaseFlowLauncher<T> implements Publisher<Boolean> {
    public final LaunchPurchaseFlow this$0;

    public PurchaseFlowLauncher(LaunchPurchaseFlow launchPurchaseFlow) {
        this.this$0 = launchPurchaseFlow;
    }

    @Override
    public final void subscribe(Subscriber<? super Boolean> subscriber) {
        SkuDetails skuDetails = this.this$0.skuDetails;
        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                .setSkuDetails(skuDetails)
                .build();
        Intrinsics.checkNotNullExpressionValue(flowParams, "BillingFlowParams.newBui\u2026                 .build()");
        // Runs synchronously inside subscribe; this call returns only the launch status, while the
        // purchase itself arrives later through PurchaseListener into listenerResults.
        BillingResult result = BillingManager.getBillingClient(this.this$0.manager).launchBillingFlow(this.this$0.activity, flowParams);
        Intrinsics.checkNotNullExpressionValue(result, "billingClient.launchBill\u2026low(activity, flowParams)");
        // Every nonzero code produces the same error message, and the code is not included in it.
        if (result.getResponseCode() != 0) {
            Subscriber observer = (Subscriber) subscriber;
            Throwable th = new Throwable("Unable to initiate the purchase");
            observer.onError(th);
            return;
        }
        Subscriber observer = (Subscriber) subscriber;
        observer.onNext(Boolean.TRUE);
        observer.onComplete();
    }
}
