/*
 * Wraps one blocking BillingVerifier.verify(request) call as a Reactive Streams Publisher. The
 * call runs on the subscribing thread, and runs again for each subscriber.
 */
package app.billing;

import java.util.HashMap;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

/**
 * Emits the verifier's single answer for one request, then completes.
 */
public final class VerifyPurchaseTokenPublisher<T> implements Publisher<BillingVerifier.Result> {
    public final BillingVerifier verifier;
    public final HashMap<String, String> request;
    public final String sku;

    public VerifyPurchaseTokenPublisher(BillingVerifier verifier, HashMap<String, String> request, String sku) {
        this.verifier = verifier;
        this.request = request;
        this.sku = sku;
    }

    @Override
    public final void subscribe(Subscriber<? super BillingVerifier.Result> subscriber) {
        BillingVerifier.Result result;
        try {
            result = this.verifier.verify(this.request);
        } catch (Throwable error) {
            subscriber.onError(error);
            return;
        }
        // Exactly one item is emitted, then completion.
        subscriber.onNext(result);
        subscriber.onComplete();
    }
}
