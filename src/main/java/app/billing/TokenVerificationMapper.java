package app.billing;

import java.util.HashMap;

/**
 * Builds the request map from package name, sku and token and returns a single of the verifier's
 * answer.
 */
public final class TokenVerificationMapper<T, R> implements m.a.n.d_2 {
    public final PurchaseVerifier this$0;
    public final String sku;

    public TokenVerificationMapper(PurchaseVerifier purchaseVerifier, String sku) {
        this.this$0 = purchaseVerifier;
        this.sku = sku;
    }

    @Override
    public final Object a(Object obj) {
        String token = (String) obj;
        o.p.b.j_2.e(token, "it");
        PurchaseVerifier purchaseVerifier = this.this$0;
        VerifyPurchaseToken verifier = purchaseVerifier.verifier;
        String packageName = purchaseVerifier.context.getPackageName();
        o.p.b.j_2.d(packageName, "context.packageName");
        String sku = this.sku;
        o.p.b.j_2.e(packageName, "packageName");
        o.p.b.j_2.e(sku, "sku");
        o.p.b.j_2.e(token, "purchaseToken");
        o.e[] pairs = {new o.e<>("package_name", packageName), new o.e<>("sku_id", sku), new o.e<>("purchase_token", token)};
        o.p.b.j_2.e(pairs, "pairs");
        // The capacity is sized from the 3 pairs so the map holds them without resizing.
        HashMap map = new HashMap<>(m.a.r.a.F(3));
        o.m.c.h(map, pairs);
        VerifyPurchaseTokenPublisher publisher = new VerifyPurchaseTokenPublisher<>(verifier, map, sku);
        m.a.o.e.b.c single = new m.a.o.e.b.c<>(publisher);
        o.p.b.j_2.d(single, "Single.fromPublisher { s\u2026              }\n        }");
        return single;
    }
}
