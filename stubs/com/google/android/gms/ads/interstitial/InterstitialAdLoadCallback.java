// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback (com.google.android.gms:play-services-ads), which is not rebuilt here.
package com.google.android.gms.ads.interstitial;

public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd ad) {
    }
}
