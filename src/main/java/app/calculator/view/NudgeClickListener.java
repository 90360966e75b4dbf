package app.calculator.view;

import android.view.View;

import com.taldarel.ejuicemasterdiy.view.component.NudgeView;

/**
 * Click listener that passes the view it was created with to the [NudgeView]'s relay.
 *
 * @property view - the view that is passed on when clicked
 * @property nudgeView - the [NudgeView] whose relay receives the view
 */
public final class NudgeClickListener implements View.OnClickListener {
  
  public final View view;
  public final NudgeView nudgeView;
  
  /**
   * The clicked view is ignored. The relay always receives the view given at construction.
   */
  @Override
  public final void onClick(View view) {
    nudgeView.dismissRelay.accept(this.view);
  }
  
  public NudgeClickListener(View view, NudgeView nudgeView, int i, String str) {
    this.view = view;
    this.nudgeView = nudgeView;
  }
}
