package app.billing;

import com.android.billingclient.api.SkuDetails;

public final class PurchaseFlowLauncher<T> implements r.a.a<Boolean> {
    public final LaunchPurchaseFlow this$0;

    public PurchaseFlowLauncher(LaunchPurchaseFlow launchPurchaseFlow) {
        this.this$0 = launchPurchaseFlow;
    }

    @Override
    public final void a(r.a.b<? super Boolean> subscriber) {
        SkuDetails skuDetails = this.this$0.skuDetails;
        d.b.a.a.k_2 flowParams = new d.b.a.a.k_2();
        flowParams.a = skuDetails;
        flowParams.b = null;
        flowParams.c = null;
        flowParams.d = null;
        flowParams.e = false;
        flowParams.f = 0;
        flowParams.g = null;
        o.p.b.j_2.d(flowParams, "BillingFlowParams.newBui\u2026                 .build()");
        d.b.a.a.l_2 result = BillingManager.getBillingClient(this.this$0.manager).b(this.this$0.activity, flowParams);
        o.p.b.j_2.d(result, "billingClient.launchBill\u2026low(activity, flowParams)");
        // Only a response code of 0 counts as a successful launch.
        if (result.a != 0) {
            m.a.o.e.b.c.a observer = (m.a.o.e.b.c.a) subscriber;
            Throwable th = new Throwable("Unable to initiate the purchase");
            observer.c(th);
            return;
        }
        m.a.o.e.b.c.a observer = (m.a.o.e.b.c.a) subscriber;
        observer.d(Boolean.TRUE);
        observer.a();
    }
}
