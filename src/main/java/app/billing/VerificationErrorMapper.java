/*
 * Shared onErrorReturn function that turns any Throwable reaching PurchaseVerifier.execute's chain
 * into a CannotVerifyPurchaseState holding that Throwable.
 */
package app.billing;

import app.billing.PurchaseVerifier.VerificationResult.CannotVerifyPurchaseState;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class VerificationErrorMapper<T, R> implements Function {
    /**
     * Holds no state, so one instance serves every execute call.
     */
    public static final VerificationErrorMapper INSTANCE = new VerificationErrorMapper<>();

    public VerificationErrorMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        Throwable th = (Throwable) obj;
        Intrinsics.checkNotNullParameter(th, "it");
        return new CannotVerifyPurchaseState(th);
    }
}
