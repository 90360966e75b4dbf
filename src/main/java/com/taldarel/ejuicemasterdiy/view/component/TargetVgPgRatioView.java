/*
 * Seek bar for the target VG/PG ratio from 0 to 100, where the value is read as the VG share. Both
 * onValueChanged and setValue refresh the ratio label and a tip chosen by tipForValue. Only
 * onValueChanged calls the OnRatioChangedListener; setValue itself does not.
 */
package com.taldarel.ejuicemasterdiy.view.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.taldarel.ejuicemasterdiy.R;

import app.calculator.view.SeekBarComponent;
import app.icons.MixFormatKt;

import java.util.HashMap;

public final class TargetVgPgRatioView extends SeekBarComponent {
   public HashMap viewCache7;
   public TargetVgPgRatioView.OnRatioChangedListener listener;

   public TargetVgPgRatioView(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   // Looks up child views by id, caching each result
   @Override
   public View findCachedView(int id) {
      if (this.viewCache7 == null) {
         this.viewCache7 = new HashMap();
      }

      View cached = (View)this.viewCache7.get(id);
      View result = cached;
      if (cached == null) {
         result = this.findViewById(id);
         this.viewCache7.put(id, result);
      }

      return result;
   }

   public final TargetVgPgRatioView.OnRatioChangedListener getListener() {
      return this.listener;
   }

   @Override
   public void onFinishInflate() {
      super.onFinishInflate();
      String title = this.getContext().getString(R.string.e_juice_vg_pg_ratio);
      this.setTitle(title);
      // A max of 100 makes each seek position one percentage point.
      this.setSeekBarMax(100);
   }

   @Override
   public void onValueChanged(float value) {
      // The float is truncated toward zero, so 49.9 becomes 49 and picks the lower-VG tip rather
      // than the equal one.
      int ratio = (int)value;
      this.setTip(this.tipForValue(ratio));
      this.setValueDescription(MixFormatKt.formatRatio(ratio));
      TargetVgPgRatioView.OnRatioChangedListener currentListener = this.listener;
      if (currentListener != null) {
         currentListener.onRatioChanged(ratio);
      }

   }

   public final void setListener(TargetVgPgRatioView.OnRatioChangedListener listener) {
      this.listener = listener;
   }

   @Override
   public void setValue(int value) {
      // super.setValue runs before the label and tip are refreshed for the new value.
      super.setValue(value);
      this.setValueDescription(MixFormatKt.formatRatio(value));
      this.setTip(this.tipForValue(value));
   }

   /**
    * Picks one of three tips: below 50 the lower-VG tip, exactly 50 the equal tip, above 50 the
    * higher-VG tip; e.g. 70 gives the higher-VG tip.
    */
   public final String tipForValue(int value) {
      String tip;
      if (value < 50) {
         tip = this.getContext().getString(R.string.target_vg_pg_ratio_tip_lower_vg);
      } else if (value == 50) {
         tip = this.getContext().getString(R.string.target_vg_pg_ratio_tip_equal_vg_pg);
      } else {
         tip = this.getContext().getString(R.string.target_vg_pg_ratio_tip_higher_vg);
      }

      return tip;
   }

   public interface OnRatioChangedListener {
      void onRatioChanged(int ratio);
   }
}
