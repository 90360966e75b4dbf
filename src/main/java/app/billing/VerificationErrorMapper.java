package app.billing;

import app.billing.PurchaseVerifier.VerificationResult.CannotVerifyPurchaseState;

/**
 * Turns a stream error into a CannotVerifyPurchaseState value so the chain emits instead of
 * failing.
 */
public final class VerificationErrorMapper<T, R> implements m.a.n.d_2 {
    public static final VerificationErrorMapper INSTANCE = new VerificationErrorMapper<>();

    public VerificationErrorMapper() {
    }

    @Override
    public final Object a(Object obj) {
        Throwable th = (Throwable) obj;
        o.p.b.j_2.e(th, "it");
        return new CannotVerifyPurchaseState(th);
    }
}
