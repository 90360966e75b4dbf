// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which is not rebuilt here.
// It shows no ad: the status carries nothing.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
