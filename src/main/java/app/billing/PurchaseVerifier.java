package app.billing;

import android.content.Context;

/**
 * Holds what token verification needs: the Context for the package name, the billing manager, and
 * the verifier.
 */
public final class PurchaseVerifier {
    public final BillingManager billingClientConnection;
    public final Context context;
    public final VerifyPurchaseToken verifier;

    public PurchaseVerifier(Context context, BillingManager billingManager, VerifyPurchaseToken verifyPurchaseToken) {
        o.p.b.j_2.e(context, "context");
        o.p.b.j_2.e(billingManager, "billingClientConnection");
        o.p.b.j_2.e(verifyPurchaseToken, "verifyPurchaseToken");
        this.context = context;
        this.billingClientConnection = billingManager;
        this.verifier = verifyPurchaseToken;
    }

    /**
     * Possible verification outcomes; the error case is a value, not a stream failure.
     */
    public abstract static class VerificationResult {

        /**
         * The verifier found a valid purchase for the sku; sku must be non-null.
         */
        public static final class HasValidPurchase extends VerificationResult {
            public final String sku;

            public HasValidPurchase(String sku) {
                super(null);
                o.p.b.j_2.e(sku, "sku");
                this.sku = sku;
            }

            @Override
            public boolean equals(Object other) {
                if (this != other) {
                    if (other instanceof HasValidPurchase) {
                        HasValidPurchase hasValidPurchase = (HasValidPurchase) other;
                        if (o.p.b.j_2.a(this.sku, hasValidPurchase.sku)) {
                            return true;
                        }
                    }
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                String skuValue = this.sku;
                return skuValue != null ? skuValue.hashCode() : 0;
            }

            @Override
            public String toString() {
                return d.b.b.a.a.l(d.b.b.a.a.s("HasValidPurchase(sku="), this.sku, ")");
            }
        }

        /**
         * The verifier answered but not with Valid; sku must be non-null.
         */
        public static final class HasInvalidPurchase extends VerificationResult {
            public final String sku;

            public HasInvalidPurchase(String sku) {
                super(null);
                o.p.b.j_2.e(sku, "sku");
                this.sku = sku;
            }

            @Override
            public boolean equals(Object other) {
                if (this != other) {
                    if (other instanceof HasInvalidPurchase) {
                        HasInvalidPurchase hasInvalidPurchase = (HasInvalidPurchase) other;
                        if (o.p.b.j_2.a(this.sku, hasInvalidPurchase.sku)) {
                            return true;
                        }
                    }
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                String skuValue = this.sku;
                return skuValue != null ? skuValue.hashCode() : 0;
            }

            @Override
            public String toString() {
                return d.b.b.a.a.l(d.b.b.a.a.s("HasInvalidPurchase(sku="), this.sku, ")");
            }
        }

        /**
         * Verification could not be done; wraps the error that stopped it.
         */
        public static final class CannotVerifyPurchaseState extends VerificationResult {
            public final Throwable error;

            public CannotVerifyPurchaseState(Throwable error) {
                super(null);
                o.p.b.j_2.e(error, "error");
                this.error = error;
            }

            @Override
            public boolean equals(Object other) {
                if (this != other) {
                    if (other instanceof CannotVerifyPurchaseState) {
                        CannotVerifyPurchaseState cannotVerifyPurchaseState = (CannotVerifyPurchaseState) other;
                        if (o.p.b.j_2.a(this.error, cannotVerifyPurchaseState.error)) {
                            return true;
                        }
                    }
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                Throwable th = this.error;
                return th != null ? th.hashCode() : 0;
            }

            @Override
            public String toString() {
                StringBuilder s = d.b.b.a.a.s("CannotVerifyPurchaseState(error=");
                s.append(this.error);
                s.append(")");
                return s.toString();
            }
        }

        public VerificationResult() {
        }

        /**
         * The marker is ignored and exists only for subclass constructors.
         */
        public VerificationResult(o.p.b.f marker) {
            this();
        }
    }

}
