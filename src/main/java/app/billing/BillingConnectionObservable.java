package app.billing;

/**
 * Starts a connection on the shared client and forwards every connection callback to the emitter.
 */
public final class BillingConnectionObservable<T> implements m.a.d_2<Boolean> {
    public final BillingManager.PurchaseStateInitializer this$0;

    public BillingConnectionObservable(BillingManager.PurchaseStateInitializer purchaseStateInitializer) {
        this.this$0 = purchaseStateInitializer;
    }

    @Override
    public final void a(m.a.c<Boolean> emitter) {
        o.p.b.j_2.e(emitter, "emitter");
        d.b.a.a.b value = BillingManager.getBillingClient(this.this$0.this$0);
        ConnectionListener cl = new ConnectionListener(emitter);
        value.e(cl);
    }
}
