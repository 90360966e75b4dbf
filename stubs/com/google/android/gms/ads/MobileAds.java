// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which is not rebuilt here.
// It shows no ad: initialize only reports back that it is done.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    private MobileAds() {
    }

    /**
     * Loads nothing; the listener, if given, is told at once that initialization is complete.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (listener != null) {
            listener.onInitializationComplete(new InitializationStatus() {
            });
        }
    }
}
