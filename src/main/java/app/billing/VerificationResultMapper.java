/*
 * Maps the verifier's Result to a VerificationResult for the stored sku.
 */
package app.billing;

import app.billing.PurchaseVerifier.VerificationResult.HasInvalidPurchase;
import app.billing.PurchaseVerifier.VerificationResult.HasValidPurchase;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class VerificationResultMapper<T, R> implements Function {
    public final String sku;

    public VerificationResultMapper(String sku) {
        this.sku = sku;
    }

    @Override
    public final Object apply(Object obj) {
        BillingVerifier.Result result = (BillingVerifier.Result) obj;
        Intrinsics.checkNotNullParameter(result, "it");
        // Only Result.Valid counts as valid; every other Result, whatever its subtype, becomes
        // HasInvalidPurchase.
        return result instanceof BillingVerifier.Result.Valid ? new HasValidPurchase(this.sku) : new HasInvalidPurchase(this.sku);
    }

}
