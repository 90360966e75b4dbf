// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which is not rebuilt here.
// It shows no ad: the listener is only told that initialization is complete.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
