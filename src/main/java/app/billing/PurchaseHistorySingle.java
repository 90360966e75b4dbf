package app.billing;

import com.android.billingclient.api.PurchaseHistoryRecord;

import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public final class PurchaseHistorySingle<T> implements r.a.a<String> {
    public final PurchaseHistoryMapper this$0;

    public PurchaseHistorySingle(PurchaseHistoryMapper purchaseHistoryMapper) {
        this.this$0 = purchaseHistoryMapper;
    }

    @Override
    public final void a(final r.a.b<? super String> subscriber) {
        BillingManager.getBillingClient(this.this$0.manager).c("inapp", new d.b.a.a.p_2() {
            @Override
            public final void a(d.b.a.a.l_2 billingResult, List<PurchaseHistoryRecord> list) {
                String token;
                o.p.b.j_2.d(billingResult, "result");
                if (billingResult.a == 0) {
                    o.p.b.j_2.d(list, "purchases");
                    Iterator<PurchaseHistoryRecord> it = list.iterator();
                    Object match;
                    while (true) {
                        if (!it.hasNext()) {
                            match = null;
                            break;
                        }
                        Object next = it.next();
                        PurchaseHistoryRecord record = (PurchaseHistoryRecord) next;
                        o.p.b.j_2.d(record, "it");
                        if (o.p.b.j_2.a(record.c.optString("productId"), PurchaseHistorySingle.this.this$0.sku)) {
                            match = next;
                            break;
                        }
                    }
                    PurchaseHistoryRecord found = (PurchaseHistoryRecord) match;
                    if (found != null) {
                        JSONObject json = found.c;
                        // Prefers the "token" field and falls back to "purchaseToken".
                        token = json.optString("token", json.optString("purchaseToken"));
                    } else {
                        token = null;
                    }
                    // optString does not return null, so a found record always takes this branch.
                    if (token != null) {
                        BillingManager manager = PurchaseHistorySingle.this.this$0.manager;
                        d.b.a.a.n_2 consumeParams = new d.b.a.a.n_2(null);
                        consumeParams.a = token;
                        consumeParams.b = null;
                        o.p.b.j_2.d(consumeParams, "ConsumeParams.newBuilder\u2026ken)\n            .build()");
                        ((d.b.a.a.b) manager.billingClient$delegate.getValue()).a(consumeParams, NoOpConsumeListener.INSTANCE);
                        ((m.a.o.e.b.c.a) subscriber).d(token);
                        ((m.a.o.e.b.c.a) subscriber).a();
                        return;
                    }
                    String s = "SKU not found in purchase history";
                    Throwable th = new Throwable(s);
                    ((m.a.o.e.b.c.a) subscriber).c(th);
                } else {
                    r.a.b targetB = subscriber;
                    Throwable error = new Throwable(d.b.b.a.a.s("Error while retrieving purchase history ").append(billingResult.a)
                            .toString());
                    ((m.a.o.e.b.c.a) targetB).c(error);
                }
            }
        });
    }
}
