/*
 * Bridges BillingClient connection callbacks into the connection observable's emitter: a finished
 * setup emits true only for response code 0, and a disconnect emits false.
 */
package app.billing;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.ObservableEmitter;

public final class ConnectionListener implements BillingClientStateListener {
    public final ObservableEmitter emitter;

    public ConnectionListener(ObservableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // The emitter is never completed here, so the stream stays open and later disconnects can
        // emit further values.
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        ((ObservableEmitter) this.emitter).onNext(billingResult.getResponseCode() == 0 ? Boolean.TRUE : Boolean.FALSE);
    }

    @Override
    public void onBillingServiceDisconnected() {
        ((ObservableEmitter) this.emitter).onNext(Boolean.FALSE);
    }
}
