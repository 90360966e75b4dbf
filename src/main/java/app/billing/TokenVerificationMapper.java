/*
 * Flat-map step that turns a purchase token into the verifier's answer. It collects the app's
 * package name, the sku and the token into a three-entry map, and wraps a
 * VerifyPurchaseTokenPublisher built from them in a Single.
 */
package app.billing;

import java.util.HashMap;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;
import kotlin.Pair;
import io.reactivex.Single;

public final class TokenVerificationMapper<T, R> implements Function {
    public final PurchaseVerifier this$0;
    public final String sku;

    public TokenVerificationMapper(PurchaseVerifier purchaseVerifier, String sku) {
        this.this$0 = purchaseVerifier;
        this.sku = sku;
    }

    @Override
    public final Object apply(Object obj) {
        String token = (String) obj;
        Intrinsics.checkNotNullParameter(token, "it");
        PurchaseVerifier purchaseVerifier = this.this$0;
        BillingVerifier verifier = purchaseVerifier.verifier;
        String packageName = purchaseVerifier.context.getPackageName();
        Intrinsics.checkNotNullExpressionValue(packageName, "context.packageName");
        String sku = this.sku;
        // Null checks on all three values before they go into the map.
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intrinsics.checkNotNullParameter(sku, "sku");
        Intrinsics.checkNotNullParameter(token, "purchaseToken");
        // Keys are package_name, sku_id and purchase_token, each paired with the value gathered
        // above.
        Pair[] pairs = {new Pair<>("package_name", packageName), new Pair<>("sku_id", sku), new Pair<>("purchase_token", token)};
        Intrinsics.checkNotNullParameter(pairs, "pairs");
        // Capacity is sized with mapCapacity for three entries, so the map holds them without
        // resizing.
        HashMap map = new HashMap<>(MapsKt.mapCapacity(3));
        MapsKt.putAll(map, pairs);
        VerifyPurchaseTokenPublisher publisher = new VerifyPurchaseTokenPublisher<>(verifier, map, sku);
        Single single = Single.fromPublisher(publisher);
        Intrinsics.checkNotNullExpressionValue(single, "Single.fromPublisher { s\u2026              }\n        }");
        return single;
    }
}
