/*
 * Subscribe function for the connection observable: each subscription fetches the manager's shared
 * billing client and starts a connection, and ConnectionListener pushes the outcome to the emitter
 * as a Boolean.
 */
package app.billing;

import com.android.billingclient.api.BillingClient;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class BillingConnectionObservable<T> implements ObservableOnSubscribe<Boolean> {
    public final BillingManager.PurchaseStateInitializer this$0;

    public BillingConnectionObservable(BillingManager.PurchaseStateInitializer purchaseStateInitializer) {
        this.this$0 = purchaseStateInitializer;
    }

    @Override
    public final void subscribe(ObservableEmitter<Boolean> emitter) {
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        // Reaches the owning BillingManager through the initializer; if nothing has read the
        // client yet, this access builds it.
        BillingClient value = BillingManager.getBillingClient(this.this$0.this$0);
        ConnectionListener cl = new ConnectionListener(emitter);
        value.startConnection(cl);
    }
}
