// Stand-in for Google Mobile Ads' InterstitialAd (com.google.android.gms:play-services-ads), which is not rebuilt here.
// It draws no ad: load answers on the main thread with a blank ad, so the app's own code decides what shows.
package com.google.android.gms.ads.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public abstract class InterstitialAd {
    /** Tells the callback, on the main thread, of a blank ad (one with nothing to draw). */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new InterstitialAd() {
        }));
    }
}
