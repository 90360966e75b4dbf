/*
 * Consume callback that ignores its result; PurchaseHistorySingle uses the shared INSTANCE to
 * start a consumption without waiting on or checking its outcome.
 */
package app.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;

public final class NoOpConsumeListener implements ConsumeResponseListener {
    public static final NoOpConsumeListener INSTANCE = new NoOpConsumeListener();

    public NoOpConsumeListener() {
    }

    @Override
    public final void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
    }
}
