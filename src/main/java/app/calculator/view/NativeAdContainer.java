package app.calculator.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.taldarel.ejuicemasterdiy.view.component.NativeAdView;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base FrameLayout for [NativeAdView] that injects its dependencies when created.
 */
public abstract class NativeAdContainer extends FrameLayout implements GeneratedComponentManager<Object> {
  public boolean initialized;
  public ViewComponentManager presenter;
  
  public NativeAdContainer(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    // Binds once at construction. The casts require generatedComponent() to return a NativeAdBinder and every
    // subclass to be a NativeAdView.
    if (!initialized) {
      initialized = true;
      NativeAdBinder binder = (NativeAdBinder) generatedComponent();
      binder.bind((NativeAdView) this);
    }
  }
  
  /**
   * The presenter is created on first call and reused afterwards.
   */
  @Override
  public final Object generatedComponent() {
    if (presenter == null) {
      presenter = new ViewComponentManager(this, false);
    }
    return presenter.generatedComponent();
  }
}
