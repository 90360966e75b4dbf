/*
 * Publisher that looks up the stored sku in the in-app purchase history and emits its purchase
 * token. The first record whose sku list contains the sku wins. Its token is sent for a
 * consumption whose result is ignored, then emitted, and the Single completes at once. A missing
 * sku or a non-OK response ends the Single with an error instead.
 */
package app.billing;

import com.android.billingclient.api.PurchaseHistoryRecord;

import java.util.Iterator;
import java.util.List;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import kotlin.jvm.internal.Intrinsics;
import org.reactivestreams.Publisher;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import common.util.StringFormatHelper;
import org.reactivestreams.Subscriber;

public final class PurchaseHistorySingle<T> implements Publisher<String> {
    public final PurchaseHistoryMapper this$0;

    public PurchaseHistorySingle(PurchaseHistoryMapper purchaseHistoryMapper) {
        this.this$0 = purchaseHistoryMapper;
    }

    @Override
    public final void subscribe(final Subscriber<? super String> subscriber) {
        // The "inapp" type limits the query to one-time products, the same type that
        // SkuDetailsSingle queries.
        BillingManager.getBillingClient(this.this$0.manager).queryPurchaseHistoryAsync("inapp", new PurchaseHistoryResponseListener() {
            @Override
            public final void onPurchaseHistoryResponse(BillingResult billingResult, List<PurchaseHistoryRecord> list) {
                String token;
                Intrinsics.checkNotNullExpressionValue(billingResult, "result");
                if (billingResult.getResponseCode() == 0) {
                    Intrinsics.checkNotNullExpressionValue(list, "purchases");
                    Iterator<PurchaseHistoryRecord> it = list.iterator();
                    Object match;
                    // Linear search that stops at the first match; later records holding the same
                    // sku are never looked at, and an empty list leaves match null.
                    while (true) {
                        if (!it.hasNext()) {
                            match = null;
                            break;
                        }
                        Object next = it.next();
                        PurchaseHistoryRecord record = (PurchaseHistoryRecord) next;
                        Intrinsics.checkNotNullExpressionValue(record, "it");
                        if (record.getSkus().contains(PurchaseHistorySingle.this.this$0.sku)) {
                            match = next;
                            break;
                        }
                    }
                    PurchaseHistoryRecord found = (PurchaseHistoryRecord) match;
                    // token stays null when no record matched, which sends control to the
                    // not-found error below.
                    if (found != null) {
                        token = found.getPurchaseToken();
                    } else {
                        token = null;
                    }
                    if (token != null) {
                        BillingManager manager = PurchaseHistorySingle.this.this$0.manager;
                        ConsumeParams consumeParams = ConsumeParams.newBuilder()
                                .setPurchaseToken(token)
                                .build();
                        // Consumption is started with NoOpConsumeListener and is not awaited, so
                        // the token is emitted before the item is consumed, whatever the
                        // consumption's outcome.
                        Intrinsics.checkNotNullExpressionValue(consumeParams, "ConsumeParams.newBuilder\u2026ken)\n            .build()");
                        ((BillingClient) manager.billingClient$delegate.getValue()).consumeAsync(consumeParams, NoOpConsumeListener.INSTANCE);
                        ((Subscriber) subscriber).onNext(token);
                        ((Subscriber) subscriber).onComplete();
                        return;
                    }
                    // Reached when the history call succeeded but no record lists the sku, which
                    // includes an empty history.
                    String s = "SKU not found in purchase history";
                    Throwable th = new Throwable(s);
                    ((Subscriber) subscriber).onError(th);
                } else {
                    Subscriber targetB = subscriber;
                    // The non-OK response code is appended to the message; for example, code 2
                    // gives "Error while retrieving purchase history 2".
                    Throwable error = new Throwable(StringFormatHelper.newBuilder("Error while retrieving purchase history ").append(billingResult.getResponseCode())
                            .toString());
                    ((Subscriber) targetB).onError(error);
                }
            }
        });
    }
}
