// Stand-in for Google Mobile Ads' InterstitialAd (com.google.android.gms:play-services-ads), which is not rebuilt here.
// It shows no ad: load never delivers one.
package com.google.android.gms.ads.interstitial;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public abstract class InterstitialAd {
    /** Loads nothing: the callback is never told of an ad. */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
    }
}
