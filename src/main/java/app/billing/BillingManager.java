/*
 * Owns the Play Billing client and the two streams the purchase code builds on: a subject that
 * relays each purchase update the client reports, and a connection observable that emits whether
 * setup succeeded. The client and the connection observable are both created lazily on first
 * access and then reused, so every helper that calls getBillingClient works with the same client
 * instance. The nested value classes carry a purchase update and the outcome of a buy. Their
 * equals, hashCode and toString compare and print all of their fields.
 */
package app.billing;

import android.content.Context;

import com.android.billingclient.api.Purchase;

import java.util.List;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import common.util.StringFormatHelper;

public final class BillingManager {
    /**
     * Pairs the billing result with the purchase list from one purchase-update callback;
     * PurchaseMatcher reads both fields.
     */
    public static final class BillingClientListenerResult {
        public final BillingResult result;
        public final List<Purchase> purchases;

        public BillingClientListenerResult(BillingResult result, List<? extends Purchase> list) {
            Intrinsics.checkNotNullParameter(result, "result");
            Intrinsics.checkNotNullParameter(list, "purchases");
            this.result = result;
            // Unchecked cast that only narrows the wildcard list type; the same list object is
            // stored.
            this.purchases = (List<Purchase>) list;
        }

        @Override
        public boolean equals(Object other) {
            // Equal when it is the same object, or another BillingClientListenerResult whose
            // result and purchases are both equal by equals; anything else, including null, is
            // unequal.
            if (this != other) {
                if (other instanceof BillingClientListenerResult) {
                    BillingClientListenerResult billingClientListenerResult = (BillingClientListenerResult) other;
                    if (Intrinsics.areEqual(this.result, billingClientListenerResult.result) && Intrinsics.areEqual(this.purchases, billingClientListenerResult.purchases)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            BillingResult billingResult = this.result;
            int i = 0;
            // Combines the two field hashes as result*31 + purchases, with 0 for a null field; for
            // example, hashes 2 and 5 give 2*31+5 = 67. These are the same fields that equals
            // compares.
            int hashCode = (billingResult != null ? billingResult.hashCode() : 0) * 31;
            List<Purchase> list = this.purchases;
            if (list != null) {
                i = list.hashCode();
            }
            return hashCode + i;
        }

        @Override
        public String toString() {
            // Produces text like BillingClientListenerResult(result=..., purchases=[...]) from
            // each field's own toString.
            StringBuilder s = StringFormatHelper.newBuilder("BillingClientListenerResult(result=");
            s.append(this.result);
            s.append(", purchases=");
            s.append(this.purchases);
            s.append(")");
            return s.toString();
        }
    }

    /**
     * Outcome of a buy as delivered to subscribers: SkuBuyCompleted carries the sku and purchase
     * token, and SkuBuyFailed carries the error. ConsumePurchaseSubscriber sends failures as these
     * values rather than as stream errors.
     */
    public abstract static class PurchaseEvent {

        public static final class SkuBuyCompleted extends PurchaseEvent {
            public final String sku;
            public final String purchaseToken;

            public SkuBuyCompleted(String sku, String purchaseToken) {
                // Passes null for the marker parameter; the marker constructor just delegates to
                // the no-argument one.
                super(null);
                Intrinsics.checkNotNullParameter(sku, "sku");
                Intrinsics.checkNotNullParameter(purchaseToken, "purchaseToken");
                this.sku = sku;
                this.purchaseToken = purchaseToken;
            }

            @Override
            public boolean equals(Object other) {
                if (this != other) {
                    if (other instanceof SkuBuyCompleted) {
                        SkuBuyCompleted skuBuyCompleted = (SkuBuyCompleted) other;
                        if (Intrinsics.areEqual(this.sku, skuBuyCompleted.sku) && Intrinsics.areEqual(this.purchaseToken, skuBuyCompleted.purchaseToken)) {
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
                int i = 0;
                // Same 31-based mix as the result class: the sku hash times 31 plus the token
                // hash, with 0 for a null field.
                int hashCode = (skuValue != null ? skuValue.hashCode() : 0) * 31;
                String token = this.purchaseToken;
                if (token != null) {
                    i = token.hashCode();
                }
                return hashCode + i;
            }

            @Override
            public String toString() {
                StringBuilder s = StringFormatHelper.newBuilder("SkuBuyCompleted(sku=");
                s.append(this.sku);
                s.append(", purchaseToken=");
                // Appends the token and the closing parenthesis, giving SkuBuyCompleted(sku=...,
                // purchaseToken=...).
                return StringFormatHelper.appendAndBuild(s, this.purchaseToken, ")");
            }
        }

        public static final class SkuBuyFailed extends PurchaseEvent {
            public final Throwable error;

            public SkuBuyFailed(Throwable error) {
                super(null);
                Intrinsics.checkNotNullParameter(error, "error");
                this.error = error;
            }

            @Override
            public boolean equals(Object other) {
                if (this != other) {
                    if (other instanceof SkuBuyFailed) {
                        SkuBuyFailed skuBuyFailed = (SkuBuyFailed) other;
                        // Compares errors with equals, which for Throwable classes that do not
                        // override it means the very same instance.
                        if (Intrinsics.areEqual(this.error, skuBuyFailed.error)) {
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
                StringBuilder s = StringFormatHelper.newBuilder("SkuBuyFailed(error=");
                s.append(this.error);
                s.append(")");
                return s.toString();
            }
        }

        public PurchaseEvent() {
        }

        /**
         * Constructor that the subclasses call with a null argument; it only calls the no-argument
         * constructor.
         */
        public PurchaseEvent(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Lazy holder for the BillingClient, built by BillingClientInitializer on the first getValue
     * and reused after that.
     */
    public final Lazy billingClient$delegate;
    /**
     * Hot subject that PurchaseListener feeds with each purchase update; subscribers see only the
     * updates that arrive after they subscribe.
     */
    public final PublishSubject<BillingClientListenerResult> listenerResults;
    /**
     * Lazy holder for the connection Observable built by PurchaseStateInitializer; the same
     * Observable object is returned each time, but each subscriber to it starts its own
     * connection.
     */
    public final Lazy purchaseStateSubject$delegate;

    // Lazily builds the billing client whose purchase updates are forwarded to listenerResults
    static final class BillingClientInitializer extends Lambda<BillingClient> implements Function0<BillingClient> {

        final BillingManager this$0;
        final Context context;

        BillingClientInitializer(BillingManager billingManager, Context context) {
            super(0);
            this.this$0 = billingManager;
            this.context = context;
        }

        @Override
        public final BillingClient invoke() {
            Context context = this.context;
            // The listener keeps this initializer so it can reach the manager's listenerResults
            // subject when purchases change.
            PurchaseListener listener = new PurchaseListener(this);
            // Throws IllegalArgumentException when no Context was given; the BillingManager
            // constructor already rejects a null one.
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            // Pending purchases are enabled on the client, so purchases can arrive in the pending
            // state that ConsumePurchaseSubscriber checks for.
            BillingClient client = BillingClient.newBuilder(context).enablePendingPurchases().setListener(listener).build();
            Intrinsics.checkNotNullExpressionValue(client, "BillingClient.newBuilder\u2026   }\n            .build()");
            return client;
        }
    }

    // Lazily creates the observable that connects the billing client and emits whether the connection succeeded
    static final class PurchaseStateInitializer extends Lambda<Observable<Boolean>> implements Function0<Observable<Boolean>> {

        final BillingManager this$0;

        PurchaseStateInitializer(BillingManager billingManager) {
            super(0);
            this.this$0 = billingManager;
        }

        @Override
        public final Observable<Boolean> invoke() {
            BillingConnectionObservable observable = new BillingConnectionObservable<>(this);
            // Observable.create is cold: BillingConnectionObservable.subscribe, and with it
            // startConnection, runs again for every subscriber.
            Observable<Boolean> c = Observable.create(observable);
            Intrinsics.checkNotNullExpressionValue(c, "BehaviorSubject.create<B\u2026\n            })\n        }");
            return c;
        }
    }

    /**
     * Only wires up the subject and the two lazy initializers; no client is built and no
     * connection is made until something reads them.
     */
    public BillingManager(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        PublishSubject<BillingClientListenerResult> subject = PublishSubject.create();
        Intrinsics.checkNotNullExpressionValue(subject, "PublishSubject.create<Bi\u2026ngClientListenerResult>()");
        this.listenerResults = subject;
        BillingClientInitializer billingClientInitializer = new BillingClientInitializer(this, context);
        Intrinsics.checkNotNullParameter(billingClientInitializer, "initializer");
        this.billingClient$delegate = LazyKt.lazy(billingClientInitializer);
        PurchaseStateInitializer purchaseStateInitializer = new PurchaseStateInitializer(this);
        Intrinsics.checkNotNullParameter(purchaseStateInitializer, "initializer");
        this.purchaseStateSubject$delegate = LazyKt.lazy(purchaseStateInitializer);
    }

    /**
     * Static accessor used by the helper classes; on first use it forces the lazy client into
     * existence.
     */
    public static final BillingClient getBillingClient(BillingManager manager) {
        return (BillingClient) manager.billingClient$delegate.getValue();
    }

    /**
     * Returns the cached connection Observable; PurchaseVerifier takes its first value with
     * firstOrError.
     */
    public final Observable<Boolean> getPurchaseStateSubject() {
        return (Observable) purchaseStateSubject$delegate.getValue();
    }

}
