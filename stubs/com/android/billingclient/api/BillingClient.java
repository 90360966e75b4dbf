/*
 * Stand-in for Google Play billing: the Play store is a billing service and is not rebuilt here.
 * It keeps its purchases in memory for this process and answers every callback on the main thread.
 * The user does not pay: a purchase flow ends as cancelled, with nothing bought. Only a test's own
 * call to setUserPays(true) makes the flow end in a purchase; no app code calls it.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public final class BillingClient {

    /** The response codes this stand-in gives. */
    public interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_NOT_OWNED = 8;
    }

    private static boolean userPays;
    private static final List<PurchaseHistoryRecord> history = Collections.synchronizedList(new ArrayList<>());

    /** For tests only: whether the next purchase flows end in a purchase (true) or are cancelled. */
    public static void setUserPays(boolean pays) {
        userPays = pays;
    }

    private final PurchasesUpdatedListener listener;
    private final Handler mainThread = new Handler(Looper.getMainLooper());

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient(listener);
        }
    }

    public void startConnection(BillingClientStateListener stateListener) {
        mainThread.post(() -> stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK)));
    }

    /** Lists every asked sku; this store has no price list, so the price is empty. */
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.skus) {
            details.add(new SkuDetails(sku, ""));
        }
        mainThread.post(() -> responseListener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK), details));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        List<Purchase> bought = new ArrayList<>();
        int code = BillingResponseCode.USER_CANCELED;
        if (userPays) {
            String token = UUID.randomUUID().toString();
            history.add(new PurchaseHistoryRecord(params.skuDetails.getSku(), token));
            bought.add(new Purchase(params.skuDetails.getSku(), token, Purchase.PurchaseState.PURCHASED));
            code = BillingResponseCode.OK;
        }
        BillingResult answer = new BillingResult(code);
        mainThread.post(() -> listener.onPurchasesUpdated(answer, bought));
        return new BillingResult(BillingResponseCode.OK);
    }

    public void queryPurchaseHistoryAsync(String skuType, PurchaseHistoryResponseListener responseListener) {
        List<PurchaseHistoryRecord> records = new ArrayList<>(history);
        mainThread.post(() -> responseListener.onPurchaseHistoryResponse(new BillingResult(BillingResponseCode.OK), records));
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        boolean owned = new ArrayList<>(history).stream().anyMatch(record -> record.getPurchaseToken().equals(params.purchaseToken));
        BillingResult answer = new BillingResult(owned ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED);
        mainThread.post(() -> responseListener.onConsumeResponse(answer, params.purchaseToken));
    }
}
