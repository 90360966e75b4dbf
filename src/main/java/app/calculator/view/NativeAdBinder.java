package app.calculator.view;

import com.taldarel.ejuicemasterdiy.view.component.NativeAdView;

/**
 * Injects dependencies into a [NativeAdView].
 */
public interface NativeAdBinder {
  /**
   * Runs from the NativeAdContainer constructor, before the subclass constructor body has run.
   */
  void bind(NativeAdView adView);
}
