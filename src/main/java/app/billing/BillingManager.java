package app.billing;

import android.content.Context;

import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * Owns the lazily built billing client and the connection observable; purchase updates from the
 * client are pushed into listenerResults.
 */
public final class BillingManager {
    /**
     * Pairs one billing result with the purchases the client reported alongside it.
     */
    public static final class BillingClientListenerResult {
        public final d.b.a.a.l_2 result;
        public final List<Purchase> purchases;

        /**
         * Both arguments must be non-null; the list is kept as given, not copied.
         */
        public BillingClientListenerResult(d.b.a.a.l_2 result, List<? extends Purchase> list) {
            o.p.b.j_2.e(result, "result");
            o.p.b.j_2.e(list, "purchases");
            this.result = result;
            this.purchases = (List<Purchase>) list;
        }

        @Override
        public boolean equals(Object other) {
            // Equal when both result and purchases are equal, or when other is this same instance.
            if (this != other) {
                if (other instanceof BillingClientListenerResult) {
                    BillingClientListenerResult billingClientListenerResult = (BillingClientListenerResult) other;
                    if (o.p.b.j_2.a(this.result, billingClientListenerResult.result) && o.p.b.j_2.a(this.purchases, billingClientListenerResult.purchases)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            d.b.a.a.l_2 billingResult = this.result;
            int i = 0;
            // Combines the two field hashes as result * 31 + purchases, taking 0 for a null field.
            int hashCode = (billingResult != null ? billingResult.hashCode() : 0) * 31;
            List<Purchase> list = this.purchases;
            if (list != null) {
                i = list.hashCode();
            }
            return hashCode + i;
        }

        @Override
        public String toString() {
            StringBuilder s = d.b.b.a.a.s("BillingClientListenerResult(result=");
            s.append(this.result);
            s.append(", purchases=");
            s.append(this.purchases);
            s.append(")");
            return s.toString();
        }
    }

    /**
     * Outcome of one purchase attempt: either completed with a sku and token, or failed with an
     * error.
     */
    public abstract static class PurchaseEvent {

        public static final class SkuBuyCompleted extends PurchaseEvent {
            public final String sku;
            public final String purchaseToken;

            /**
             * Both sku and purchaseToken must be non-null.
             */
            public SkuBuyCompleted(String sku, String purchaseToken) {
                super(null);
                o.p.b.j_2.e(sku, "sku");
                o.p.b.j_2.e(purchaseToken, "purchaseToken");
                this.sku = sku;
                this.purchaseToken = purchaseToken;
            }

            @Override
            public boolean equals(Object other) {
                if (this != other) {
                    if (other instanceof SkuBuyCompleted) {
                        SkuBuyCompleted skuBuyCompleted = (SkuBuyCompleted) other;
                        if (o.p.b.j_2.a(this.sku, skuBuyCompleted.sku) && o.p.b.j_2.a(this.purchaseToken, skuBuyCompleted.purchaseToken)) {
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
                // Same 31-multiplier scheme as the listener result: sku hash * 31 + token hash.
                int hashCode = (skuValue != null ? skuValue.hashCode() : 0) * 31;
                String token = this.purchaseToken;
                if (token != null) {
                    i = token.hashCode();
                }
                return hashCode + i;
            }

            @Override
            public String toString() {
                StringBuilder s = d.b.b.a.a.s("SkuBuyCompleted(sku=");
                s.append(this.sku);
                s.append(", purchaseToken=");
                return d.b.b.a.a.l(s, this.purchaseToken, ")");
            }
        }

        /**
         * Carries the error instead of failing the stream, so subscribers see failures as ordinary
         * values.
         */
        public static final class SkuBuyFailed extends PurchaseEvent {
            public final Throwable error;

            public SkuBuyFailed(Throwable error) {
                super(null);
                o.p.b.j_2.e(error, "error");
                this.error = error;
            }

            @Override
            public boolean equals(Object other) {
                if (this != other) {
                    if (other instanceof SkuBuyFailed) {
                        SkuBuyFailed skuBuyFailed = (SkuBuyFailed) other;
                        if (o.p.b.j_2.a(this.error, skuBuyFailed.error)) {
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
                StringBuilder s = d.b.b.a.a.s("SkuBuyFailed(error=");
                s.append(this.error);
                s.append(")");
                return s.toString();
            }
        }

        public PurchaseEvent() {
        }

        /**
         * The marker argument is ignored; subclasses pass null and this just delegates to the
         * no-arg constructor.
         */
        public PurchaseEvent(o.p.b.f marker) {
            this();
        }
    }

    /**
     * Both delegates defer construction until first getValue, so the Context is only used when the
     * client is first needed.
     */
    public final o.c billingClient$delegate;
    /**
     * Publishes only updates that arrive after a subscriber joins; earlier ones are not replayed.
     */
    public final m.a.t.b<BillingClientListenerResult> listenerResults;
    public final o.c purchaseStateSubject$delegate;

    // Lazily builds the billing client whose purchase updates are forwarded to listenerResults
    static final class BillingClientInitializer extends o.p.b.k_2 implements o.p.a.a<d.b.a.a.b> {

        final BillingManager this$0;
        final Context context;

        BillingClientInitializer(BillingManager billingManager, Context context) {
            super(0);
            this.this$0 = billingManager;
            this.context = context;
        }

        @Override
        public final d.b.a.a.b a() {
            Context context = this.context;
            PurchaseListener listener = new PurchaseListener(this);
            // The listener is created before the null check, but a null context still stops the
            // build with this exception.
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            d.b.a.a.d_2 client = new d.b.a.a.d_2(context, 0, 0, true, listener);
            o.p.b.j_2.d(client, "BillingClient.newBuilder\u2026   }\n            .build()");
            return client;
        }
    }

    // Lazily creates the observable that connects the billing client and emits whether the connection succeeded
    static final class PurchaseStateInitializer extends o.p.b.k_2 implements o.p.a.a<m.a.b<Boolean>> {

        final BillingManager this$0;

        PurchaseStateInitializer(BillingManager billingManager) {
            super(0);
            this.this$0 = billingManager;
        }

        @Override
        public final m.a.b<Boolean> a() {
            // Each subscription asks the shared client to start its connection and emits the
            // outcome.
            BillingConnectionObservable observable = new BillingConnectionObservable<>(this);
            m.a.b<Boolean> c = new m.a.o.e.a.b<>(observable);
            o.p.b.j_2.d(c, "BehaviorSubject.create<B\u2026\n            })\n        }");
            return c;
        }
    }

    public BillingManager(Context context) {
        o.p.b.j_2.e(context, "context");
        // Created before the lazy delegates, so the purchase listener always has a subject to push
        // into.
        m.a.t.b<BillingClientListenerResult> subject = new m.a.t.b<>();
        o.p.b.j_2.d(subject, "PublishSubject.create<Bi\u2026ngClientListenerResult>()");
        this.listenerResults = subject;
        BillingClientInitializer billingClientInitializer = new BillingClientInitializer(this, context);
        o.p.b.j_2.e(billingClientInitializer, "initializer");
        this.billingClient$delegate = new o.g_2<>(billingClientInitializer, null, 2);
        PurchaseStateInitializer purchaseStateInitializer = new PurchaseStateInitializer(this);
        o.p.b.j_2.e(purchaseStateInitializer, "initializer");
        this.purchaseStateSubject$delegate = new o.g_2<>(purchaseStateInitializer, null, 2);
    }

    /**
     * Static accessor used by the helper classes; the first call builds the client.
     */
    public static final d.b.a.a.b getBillingClient(BillingManager manager) {
        return (d.b.a.a.b) manager.billingClient$delegate.getValue();
    }

    public final m.a.b<Boolean> getPurchaseStateSubject() {
        return (m.a.b) purchaseStateSubject$delegate.getValue();
    }

}
