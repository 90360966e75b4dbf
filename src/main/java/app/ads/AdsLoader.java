/*
 * Holds the loaded interstitial and a shared clock of ad rounds. initInterstitialAds() requests an
 * ad and stores it when it arrives. ShowAdFunction reads that field and the same RemoveAdsStore on
 * each tick of startTimes.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.concurrent.TimeUnit;

import app.icons.RemoveAdsStore;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observables.ConnectableObservable;

/**
 * Loads the ads the app shows while ads are not removed. MainActivity starts the interstitial load;
 * each NativeAdView connects startTimes and polls ShowAdFunction every adDelay / 2.
 */
public final class AdsLoader {
    /** Google's published test unit for interstitials. */
    public static final String INTERSTITIAL_AD_UNIT = "ca-app-pub-3940256099942544/1033173712";

    public final Context context;
    public final RemoveAdsStore removeAdsStore;
    /**
     * Period of startTimes in milliseconds: 60000 ms is one round per minute.
     */
    public final long adDelay = 60000L;
    public final CompositeDisposable disposables = new CompositeDisposable();
    /** The time of each ad round, one every adDelay; runs while connected. */
    public final ConnectableObservable<Long> startTimes;
    /** The loaded ad, null until one arrives. */
    public volatile InterstitialAd interstitialAd;

    public AdsLoader(Context context, RemoveAdsStore removeAdsStore) {
        this.context = context;
        this.removeAdsStore = removeAdsStore;
        // With an initial delay of 0, the first time is emitted as soon as the stream is
        // connected; publish() shares one timer among subscribers and runs nothing until
        // connect().
        this.startTimes = Observable.interval(0L, adDelay, TimeUnit.MILLISECONDS).map(tick -> System.currentTimeMillis()).publish();
    }

    /** Asks for an interstitial unless ads are removed. */
    public void initInterstitialAds() {
        if (removeAdsStore.isAdsRemoved()) {
            return;
        }
        // The load is asynchronous and only onAdLoaded is handled, so a failed load leaves
        // interstitialAd unchanged: still null if nothing loaded before.
        InterstitialAd.load(context, INTERSTITIAL_AD_UNIT, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                // The field is volatile because ShowAdFunction may read it from the interval's
                // thread rather than this callback's.
                interstitialAd = ad;
            }
        });
    }
}
