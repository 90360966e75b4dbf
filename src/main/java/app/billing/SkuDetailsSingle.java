/*
 * Publisher that asks the billing client for the in-app product details of one sku and emits the
 * entry whose sku equals it exactly. A non-OK response, a null list and a list without that sku
 * all end in the same error, so the message does not tell these cases apart.
 */
package app.billing;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import kotlin.jvm.internal.Intrinsics;
import org.reactivestreams.Publisher;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import org.reactivestreams.Subscriber;

public final class SkuDetailsSingle<T> implements Publisher<SkuDetails> {
    public final SkuDetailsMapper this$0;

    public SkuDetailsSingle(SkuDetailsMapper skuDetailsMapper) {
        this.this$0 = skuDetailsMapper;
    }

    @Override
    public final void subscribe(final Subscriber<? super SkuDetails> subscriber) {
        ArrayList arrayList = new ArrayList();
        // The query list holds just this one sku; it is then copied into the second list that is
        // passed to the parameters.
        arrayList.add(this.this$0.sku);
        ArrayList arrayList2 = new ArrayList(arrayList);
        BillingClient value = BillingManager.getBillingClient(this.this$0.manager);
        SkuDetailsParams params = SkuDetailsParams.newBuilder()
                .setType("inapp")
                .setSkusList(arrayList2)
                .build();
        // Asynchronous: the subscriber is signalled from the response callback, not from
        // subscribe.
        value.querySkuDetailsAsync(params, new SkuDetailsResponseListener() {
            @Override
            public final void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
                Intrinsics.checkNotNullExpressionValue(billingResult, "result");
                // Both a 0 response code and a non-null list are required before searching;
                // otherwise control drops straight to the error below.
                if (billingResult.getResponseCode() == 0 && list != null) {
                    Iterator<SkuDetails> it = list.iterator();
                    Object match;
                    while (true) {
                        if (!it.hasNext()) {
                            match = null;
                            break;
                        }
                        Object next = it.next();
                        SkuDetails details = (SkuDetails) next;
                        Intrinsics.checkNotNullExpressionValue(details, "it");
                        // Exact string match on the sku; the first matching entry is used.
                        if (Intrinsics.areEqual(details.getSku(), SkuDetailsSingle.this.this$0.sku)) {
                            match = next;
                            break;
                        }
                    }
                    SkuDetails found = (SkuDetails) match;
                    if (found != null) {
                        ((Subscriber) subscriber).onNext(found);
                        ((Subscriber) subscriber).onComplete();
                        return;
                    }
                }
                // Shared failure path for every case that did not return above.
                Throwable th = new Throwable("Unable to retrieve the product details");
                ((Subscriber) subscriber).onError(th);
            }
        });
    }
}
