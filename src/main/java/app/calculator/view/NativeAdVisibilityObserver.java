package app.calculator.view;

import com.taldarel.ejuicemasterdiy.view.component.NativeAdView;

import m.a.l.a;
import m.a.n.c;

import o.p.b.j_2;

/**
 * Rx consumer that hides the native ad view and disposes its subscriptions
 * once it receives true.
 */
public final class NativeAdVisibilityObserver<T> implements c {
  public final NativeAdView adView;
  
  /**
   * 8 is View.GONE, so the ad also stops taking layout space. If disposables is null, only the
   * view is hidden.
   */
  @Override
  public void b(Object o) {
    if (j_2.a((Boolean) o, (Boolean) Boolean.TRUE)) {
      adView.setVisibility(8);
      a disposables = adView.disposables;
      if (disposables != null) {
        disposables.b();
      }
    }
  }
  
  public NativeAdVisibilityObserver(NativeAdView adView) {
    this.adView = adView;
  }
}
