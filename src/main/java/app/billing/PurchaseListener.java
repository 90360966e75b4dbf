package app.billing;

import com.android.billingclient.api.Purchase;

import java.util.List;

public final class PurchaseListener implements d.b.a.a.q_2 {
    public final BillingManager.BillingClientInitializer initializer;

    public PurchaseListener(BillingManager.BillingClientInitializer initializer) {
        this.initializer = initializer;
    }

    @Override
    public final void a(d.b.a.a.l_2 billingResult, List<Purchase> list) {
        if (list != null) {
            o.p.b.j_2.d(billingResult, "billingResult");
            o.p.b.j_2.d(list, "it");
            this.initializer.this$0.listenerResults.g(new BillingManager.BillingClientListenerResult(billingResult, list));
        }
    }
}
