package app.billing;

/**
 * Maps a connection signal to a details lookup for this sku.
 */
public final class SkuDetailsMapper<T, R> implements m.a.n.d_2 {
    public final BillingManager manager;
    public final String sku;

    public SkuDetailsMapper(BillingManager billingManager, String sku) {
        this.manager = billingManager;
        this.sku = sku;
    }

    @Override
    public final Object a(Object obj) {
        o.p.b.j_2.e((Boolean) obj, "it");
        return new m.a.o.e.b.c<>(new SkuDetailsSingle<>(this));
    }
}
