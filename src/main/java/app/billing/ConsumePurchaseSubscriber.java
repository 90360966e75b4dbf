package app.billing;

import app.billing.BillingManager.PurchaseEvent;
import app.billing.BillingManager.PurchaseEvent.SkuBuyCompleted;
import app.billing.BillingManager.PurchaseEvent.SkuBuyFailed;

import com.android.billingclient.api.Purchase;

public final class ConsumePurchaseSubscriber<T> implements r.a.a<PurchaseEvent> {
    public final PurchaseStateMapper this$0;
    public final Purchase purchase;

    public ConsumePurchaseSubscriber(PurchaseStateMapper purchaseStateMapper, Purchase purchase) {
        this.this$0 = purchaseStateMapper;
        this.purchase = purchase;
    }

    @Override
    public final void a(final r.a.b<? super PurchaseEvent> subscriber) {
        Purchase current = this.purchase;
        o.p.b.j_2.d(current, "purchase");
        // A raw purchase state of 4 is pending; such a purchase is reported without being consumed
        if ((current.c.optInt("purchaseState", 1) == 4 ? 2 : 1) == 2) {
            String sku = this.this$0.skuDetails.a();
            o.p.b.j_2.d(sku, "skuDetails.sku");
            Purchase purchase = this.purchase;
            o.p.b.j_2.d(purchase, "purchase");
            String token = purchase.a();
            o.p.b.j_2.d(token, "purchase.purchaseToken");
            SkuBuyCompleted skuBuyCompleted = new SkuBuyCompleted(sku, token);
            m.a.o.e.b.c.a observer = (m.a.o.e.b.c.a) subscriber;
            observer.d(skuBuyCompleted);
            observer.a();
        } else {
            Purchase purchase2 = this.purchase;
            o.p.b.j_2.d(purchase2, "purchase");
            String token = purchase2.a();
            // Any other state is consumed first; the event is only emitted from the consume
            // callback.
            d.b.a.a.n_2 consumeParams = new d.b.a.a.n_2(null);
            consumeParams.a = token;
            consumeParams.b = null;
            o.p.b.j_2.d(consumeParams, "ConsumeParams.newBuilder\u2026                 .build()");
            BillingManager.getBillingClient(this.this$0.manager).a(consumeParams, new d.b.a.a.o_2() {
                @Override
                public final void a(d.b.a.a.l_2 billingResult, String purchaseToken) {
                    o.p.b.j_2.d(billingResult, "result");
                    // A consume failure is emitted as SkuBuyFailed carrying the response code
                    // rather than as a stream error.
                    if (billingResult.a == 0) {
                        r.a.b targetA = subscriber;
                        String sku = ConsumePurchaseSubscriber.this.this$0.skuDetails.a();
                        o.p.b.j_2.d(sku, "skuDetails.sku");
                        Purchase purchase = ConsumePurchaseSubscriber.this.purchase;
                        o.p.b.j_2.d(purchase, "purchase");
                        String token = purchase.a();
                        o.p.b.j_2.d(token, "purchase.purchaseToken");
                        SkuBuyCompleted skuBuyCompleted = new SkuBuyCompleted(sku, token);
                        ((m.a.o.e.b.c.a) targetA).d(skuBuyCompleted);
                    } else {
                        // For example a response code of 7 gives "Unable to complete the purchase
                        // (3) 7".
                        String s = d.b.b.a.a.s("Unable to complete the purchase (3) ").append(billingResult.a).toString();
                        Throwable error = new Throwable(s);
                        r.a.b targetB = subscriber;
                        SkuBuyFailed skuBuyFailed = new SkuBuyFailed(error);
                        ((m.a.o.e.b.c.a) targetB).d(skuBuyFailed);
                    }
                    ((m.a.o.e.b.c.a) subscriber).a();
                }
            });
        }
    }
}
