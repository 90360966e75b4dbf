/*
 * Turns a matched purchase into exactly one PurchaseEvent for a Single built with
 * Single.fromPublisher. A pending purchase is reported at once as SkuBuyCompleted, with the sku
 * from the mapper's SkuDetails and the purchase token. Any other purchase is first consumed
 * through the manager's billing client. The consume callback emits SkuBuyCompleted for response
 * code 0 and SkuBuyFailed with the code otherwise, then completes in both cases. A failed
 * consumption therefore reaches the subscriber as a value, not as an error.
 */
package app.billing;

import app.billing.BillingManager.PurchaseEvent;
import app.billing.BillingManager.PurchaseEvent.SkuBuyCompleted;
import app.billing.BillingManager.PurchaseEvent.SkuBuyFailed;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import kotlin.jvm.internal.Intrinsics;
import org.reactivestreams.Publisher;
import common.util.StringFormatHelper;
import org.reactivestreams.Subscriber;

public final class ConsumePurchaseSubscriber<T> implements Publisher<PurchaseEvent> {
    public final PurchaseStateMapper this$0;
    public final Purchase purchase;

    public ConsumePurchaseSubscriber(PurchaseStateMapper purchaseStateMapper, Purchase purchase) {
        this.this$0 = purchaseStateMapper;
        this.purchase = purchase;
    }

    @Override
    public final void subscribe(final Subscriber<? super PurchaseEvent> subscriber) {
        // The purchase captured by PurchaseStateMapper; the sku in the emitted events always comes
        // from the SkuDetails, not from the purchase.
        Purchase current = this.purchase;
        Intrinsics.checkNotNullExpressionValue(current, "purchase");
        // A raw purchase state of 4 is pending; such a purchase is reported without being consumed
        if (current.getPurchaseState() == Purchase.PurchaseState.PENDING) {
            String sku = this.this$0.skuDetails.getSku();
            Intrinsics.checkNotNullExpressionValue(sku, "skuDetails.sku");
            Purchase purchase = this.purchase;
            Intrinsics.checkNotNullExpressionValue(purchase, "purchase");
            String token = purchase.getPurchaseToken();
            Intrinsics.checkNotNullExpressionValue(token, "purchase.purchaseToken");
            SkuBuyCompleted skuBuyCompleted = new SkuBuyCompleted(sku, token);
            Subscriber observer = (Subscriber) subscriber;
            // onNext followed by onComplete: Single.fromPublisher hands the single item downstream
            // once completion arrives.
            observer.onNext(skuBuyCompleted);
            observer.onComplete();
        } else {
            Purchase purchase2 = this.purchase;
            Intrinsics.checkNotNullExpressionValue(purchase2, "purchase");
            String token = purchase2.getPurchaseToken();
            // Consumption is keyed only by the purchase token.
            ConsumeParams consumeParams = ConsumeParams.newBuilder()
                    .setPurchaseToken(token)
                    .build();
            Intrinsics.checkNotNullExpressionValue(consumeParams, "ConsumeParams.newBuilder\u2026                 .build()");
            // Asynchronous: subscribe returns before the result is known, and the subscriber is
            // signalled later from the listener callback.
            BillingManager.getBillingClient(this.this$0.manager).consumeAsync(consumeParams, new ConsumeResponseListener() {
                @Override
                public final void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                    Intrinsics.checkNotNullExpressionValue(billingResult, "result");
                    // Response code 0 is the billing library's OK code, and only then is the buy
                    // reported as completed.
                    if (billingResult.getResponseCode() == 0) {
                        Subscriber targetA = subscriber;
                        String sku = ConsumePurchaseSubscriber.this.this$0.skuDetails.getSku();
                        Intrinsics.checkNotNullExpressionValue(sku, "skuDetails.sku");
                        Purchase purchase = ConsumePurchaseSubscriber.this.purchase;
                        Intrinsics.checkNotNullExpressionValue(purchase, "purchase");
                        String token = purchase.getPurchaseToken();
                        Intrinsics.checkNotNullExpressionValue(token, "purchase.purchaseToken");
                        SkuBuyCompleted skuBuyCompleted = new SkuBuyCompleted(sku, token);
                        ((Subscriber) targetA).onNext(skuBuyCompleted);
                    } else {
                        // The message carries the numeric code; for example, a code of 3 yields
                        // "Unable to complete the purchase (3) 3".
                        String s = StringFormatHelper.newBuilder("Unable to complete the purchase (3) ").append(billingResult.getResponseCode()).toString();
                        Throwable error = new Throwable(s);
                        Subscriber targetB = subscriber;
                        // The failure is wrapped as an event value rather than sent through
                        // onError, so the Single still succeeds.
                        SkuBuyFailed skuBuyFailed = new SkuBuyFailed(error);
                        ((Subscriber) targetB).onNext(skuBuyFailed);
                    }
                    ((Subscriber) subscriber).onComplete();
                }
            });
        }
    }
}
