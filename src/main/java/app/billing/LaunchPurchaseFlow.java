/*
 * Flat-map step that, given the connection Boolean, returns a Single that opens the purchase
 * screen for the stored SkuDetails on the stored Activity.
 */
package app.billing;

import android.app.Activity;

import com.android.billingclient.api.SkuDetails;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Single;

public final class LaunchPurchaseFlow<T, R> implements Function {
    public final Activity activity;
    public final BillingManager manager;
    public final SkuDetails skuDetails;

    public LaunchPurchaseFlow(BillingManager billingManager,
                              SkuDetails skuDetails,
                              Activity activity) {

        this.manager = billingManager;
        this.skuDetails = skuDetails;
        this.activity = activity;
    }

    @Override
    public final Object apply(Object obj) {
        // The Boolean is only null-checked; a false connection result still leads to a launch
        // attempt.
        Intrinsics.checkNotNullParameter((Boolean) obj, "it");

        return Single.fromPublisher(new PurchaseFlowLauncher<>(this));
    }

}
