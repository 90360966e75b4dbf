/*
 * On every tick, checks whether an ad has loaded and ads are still not removed, and only then
 * makes the ad view's container visible.
 */
package app.ads;

import android.view.View;

import com.taldarel.ejuicemasterdiy.R;
import com.taldarel.ejuicemasterdiy.view.component.NativeAdView;

import io.reactivex.functions.Consumer;

/**
 * Polled by NativeAdView: shows its ad container once the loader holds an ad and ads are not
 * removed; otherwise the container stays hidden.
 */
public final class ShowAdFunction<T> implements Consumer<Long> {
    public final AdsLoader adsLoader;
    public final NativeAdView adView;

    public ShowAdFunction(AdsLoader adsLoader, NativeAdView adView) {
        this.adsLoader = adsLoader;
        this.adView = adView;
    }

    @Override
    public void accept(Long tick) {
        // Both conditions are read afresh on each tick; nothing here hides the container, so once
        // shown it stays visible.
        if (adsLoader.interstitialAd == null || adsLoader.removeAdsStore.isAdsRemoved()) {
            return;
        }
        adView.findCachedView(R.id.adContainer).setVisibility(View.VISIBLE);
    }
}
