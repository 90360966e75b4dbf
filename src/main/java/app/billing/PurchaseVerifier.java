/*
 * Checks whether a product id has a valid purchase by chaining the billing connection, the
 * purchase history, a verifier and a result mapping into one Single. Data flows from the first
 * connection result to the sku's purchase token, then to the verifier's answer, then to a
 * VerificationResult. onErrorReturn folds an error from any step into CannotVerifyPurchaseState,
 * so subscribers receive a value rather than an error. The nested VerificationResult classes are
 * the three possible outcomes, and each compares by its single field.
 */
package app.billing;

import android.content.Context;

import io.reactivex.Single;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import common.util.StringFormatHelper;

public final class PurchaseVerifier {
    /**
     * Source of the billing client and its connection observable for every lookup.
     */
    public final BillingManager billingClientConnection;
    /**
     * Used only for its package name, which TokenVerificationMapper sends along with the sku and
     * the token.
     */
    public final Context context;
    /**
     * Receives the token map built by TokenVerificationMapper; its Result type decides whether the
     * purchase is valid or invalid.
     */
    public final BillingVerifier verifier;

    public PurchaseVerifier(Context context, BillingManager billingManager, BillingVerifier verifyPurchaseToken) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(billingManager, "billingClientConnection");
        Intrinsics.checkNotNullParameter(verifyPurchaseToken, "verifyPurchaseToken");
        this.context = context;
        this.billingClientConnection = billingManager;
        this.verifier = verifyPurchaseToken;
    }

    /**
     * Looks the sku up in the purchase history once the client is connected, asks the verifier
     * about its token and maps the answer; a failure on the way becomes CannotVerifyPurchaseState.
     */
    public final Single<VerificationResult> execute(String sku) {
        Intrinsics.checkNotNullParameter(sku, "sku");
        // Takes the first connection Boolean, true or false; because the connection Observable is
        // cold, each execute call starts a fresh connection.
        Single connected = this.billingClientConnection.getPurchaseStateSubject().firstOrError();
        // Yields the token of the first history record that lists the sku; that purchase is also
        // sent for consumption.
        Single token = connected.flatMap(new PurchaseHistoryMapper<>(this.billingClientConnection, sku));
        // Sends the package name, sku and token to the verifier and yields its Result.
        Single answer = token.flatMap(new TokenVerificationMapper<>(this, sku));
        // Valid maps to HasValidPurchase and any other Result to HasInvalidPurchase, both tagged
        // with the sku.
        Single result = answer.map(new VerificationResultMapper<>(sku));
        // Errors from the connection, the history lookup or the verifier become
        // CannotVerifyPurchaseState carrying the Throwable; the unchecked cast only restates the
        // element type.
        return (Single<VerificationResult>) result.onErrorReturn(VerificationErrorMapper.INSTANCE);
    }

    /**
     * Closed set of outcomes; the constructor that takes a marker lets the nested subclasses call
     * super(null).
     */
    public abstract static class VerificationResult {

        /**
         * A verified purchase for the sku; equal to another instance with an equal sku.
         */
        public static final class HasValidPurchase extends VerificationResult {
            public final String sku;

            public HasValidPurchase(String sku) {
                super(null);
                Intrinsics.checkNotNullParameter(sku, "sku");
                this.sku = sku;
            }

            @Override
            public boolean equals(Object other) {
                if (this != other) {
                    if (other instanceof HasValidPurchase) {
                        HasValidPurchase hasValidPurchase = (HasValidPurchase) other;
                        if (Intrinsics.areEqual(this.sku, hasValidPurchase.sku)) {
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
                return StringFormatHelper.appendAndBuild(StringFormatHelper.newBuilder("HasValidPurchase(sku="), this.sku, ")");
            }
        }

        /**
         * The verifier answered with something other than Valid for the sku's token.
         */
        public static final class HasInvalidPurchase extends VerificationResult {
            public final String sku;

            public HasInvalidPurchase(String sku) {
                super(null);
                Intrinsics.checkNotNullParameter(sku, "sku");
                this.sku = sku;
            }

            @Override
            public boolean equals(Object other) {
                if (this != other) {
                    if (other instanceof HasInvalidPurchase) {
                        HasInvalidPurchase hasInvalidPurchase = (HasInvalidPurchase) other;
                        if (Intrinsics.areEqual(this.sku, hasInvalidPurchase.sku)) {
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
                return StringFormatHelper.appendAndBuild(StringFormatHelper.newBuilder("HasInvalidPurchase(sku="), this.sku, ")");
            }
        }

        /**
         * Any failure along the way; it keeps the Throwable, and two instances are equal only when
         * their Throwables are equal by equals.
         */
        public static final class CannotVerifyPurchaseState extends VerificationResult {
            public final Throwable error;

            public CannotVerifyPurchaseState(Throwable error) {
                super(null);
                Intrinsics.checkNotNullParameter(error, "error");
                this.error = error;
            }

            @Override
            public boolean equals(Object other) {
                if (this != other) {
                    if (other instanceof CannotVerifyPurchaseState) {
                        CannotVerifyPurchaseState cannotVerifyPurchaseState = (CannotVerifyPurchaseState) other;
                        if (Intrinsics.areEqual(this.error, cannotVerifyPurchaseState.error)) {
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
                StringBuilder s = StringFormatHelper.newBuilder("CannotVerifyPurchaseState(error=");
                s.append(this.error);
                s.append(")");
                return s.toString();
            }
        }

        public VerificationResult() {
        }

        public VerificationResult(DefaultConstructorMarker marker) {
            this();
        }
    }

}
