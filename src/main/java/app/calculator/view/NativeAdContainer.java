package app.calculator.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.taldarel.ejuicemasterdiy.view.component.NativeAdView;

import l.a.a.c.c.f;
import l.a.b.b;

/**
 * Base FrameLayout for [NativeAdView] that injects its dependencies when created.
 */
public abstract class NativeAdContainer extends FrameLayout implements b {
  public boolean initialized;
  public f presenter;
  
  public NativeAdContainer(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    // Binds once at construction. The casts require p() to return a NativeAdBinder and every
    // subclass to be a NativeAdView.
    if (!initialized) {
      initialized = true;
      NativeAdBinder binder = (NativeAdBinder) p();
      binder.bind((NativeAdView) this);
    }
  }
  
  /**
   * The presenter is created on first call and reused afterwards.
   */
  @Override
  public final Object p() {
    if (presenter == null) {
      presenter = new f(this, false);
    }
    return presenter.p();
  }
}
