package app.calculator.view;

import android.view.View;

import com.taldarel.ejuicemasterdiy.view.component.NativeAdView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Rx consumer that hides the native ad view and disposes its subscriptions
 * once it receives true.
 */
public final class NativeAdVisibilityObserver<T> implements Consumer {
  public final NativeAdView adView;
  
  /**
   * GONE rather than INVISIBLE, so the ad also stops taking layout space. If disposables is null, only the
   * view is hidden.
   */
  @Override
  public void accept(Object o) {
    if (Intrinsics.areEqual((Boolean) o, (Boolean) Boolean.TRUE)) {
      adView.setVisibility(View.GONE);
      CompositeDisposable disposables = adView.disposables;
      if (disposables != null) {
        disposables.dispose();
      }
    }
  }
  
  public NativeAdVisibilityObserver(NativeAdView adView) {
    this.adView = adView;
  }
}
