package app.billing;

import app.billing.PurchaseVerifier.VerificationResult.HasInvalidPurchase;
import app.billing.PurchaseVerifier.VerificationResult.HasValidPurchase;

/**
 * Any result that is not Valid, whatever its type, maps to HasInvalidPurchase.
 */
public final class VerificationResultMapper<T, R> implements m.a.n.d_2 {
    public final String sku;

    public VerificationResultMapper(String sku) {
        this.sku = sku;
    }

    @Override
    public final Object a(Object obj) {
        VerifyPurchaseToken.Result result = (VerifyPurchaseToken.Result) obj;
        o.p.b.j_2.e(result, "it");
        return result instanceof VerifyPurchaseToken.Result.Valid ? new HasValidPurchase(this.sku) : new HasInvalidPurchase(this.sku);
    }

}
