package app.billing;

/**
 * Maps a connection signal to the purchase history lookup for this sku.
 */
public final class PurchaseHistoryMapper<T, R> implements m.a.n.d_2 {
    public final BillingManager manager;
    public final String sku;

    public PurchaseHistoryMapper(BillingManager billingManager, String sku) {
        this.manager = billingManager;
        this.sku = sku;
    }

    @Override
    public final Object a(Object obj) {
        o.p.b.j_2.e((Boolean) obj, "it");
        return new m.a.o.e.b.c<>(new PurchaseHistorySingle<>(this));
    }
}
