/*
 * Integer input for steep time in days built on IntInputComponent; after inflation it sets title,
 * tip, unit and a hint of "1", and shows a help icon. Value changes and help taps go to an
 * optional OnSteepTimeListener, and both are dropped while no listener is set.
 */
package com.taldarel.ejuicemasterdiy.view.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.taldarel.ejuicemasterdiy.R;

import app.calculator.view.ActionClickListener;
import app.calculator.view.IntInputComponent;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SteepTimeDaysView extends IntInputComponent {
   /**
    * Created on the first lookup; an id whose lookup returned null is stored as null and searched
    * again on the next call.
    */
   public HashMap viewCache6;
   public SteepTimeDaysView.OnSteepTimeListener listener;

   public SteepTimeDaysView(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   // Looks up child views by id, caching each result
   @Override
   public View findCachedView(int id) {
      if (this.viewCache6 == null) {
         this.viewCache6 = new HashMap();
      }

      View cached = (View)this.viewCache6.get(id);
      View result = cached;
      if (cached == null) {
         result = this.findViewById(id);
         this.viewCache6.put(id, result);
      }

      return result;
   }

   public final SteepTimeDaysView.OnSteepTimeListener getListener() {
      return this.listener;
   }

   @Override
   public void onFinishInflate() {
      // super runs first so the inherited view hierarchy, including ivHelp under view, exists
      // before these setters and lookups.
      super.onFinishInflate();
      String text = this.getContext().getString(R.string.steep_time);
      this.setTitle(text);
      text = this.getContext().getString(R.string.steep_time_tip);
      this.setTip(text);
      text = this.getContext().getString(R.string.days);
      this.setUoM(text);
      this.setHint("1");

      // The handler reads the listener at click time rather than at setup, so a listener set after
      // inflation still receives help clicks.
      final class HelpClickHandler extends Lambda<Unit> implements Function0<Unit> {
         HelpClickHandler() {
            super(0);
         }

         @Override
         public Unit invoke() {
            SteepTimeDaysView.OnSteepTimeListener currentListener = SteepTimeDaysView.this.getListener();
            if (currentListener != null) {
               currentListener.onHelpClicked();
            }

            return Unit.INSTANCE;
         }
      }

      HelpClickHandler helpClickHandler = new HelpClickHandler();
      ImageView helpIcon = (ImageView)this.view.findViewById(R.id.ivHelp);
      // The icon is made visible before the click action is attached.
      helpIcon.setVisibility(VISIBLE);
      ((ImageView)this.view.findViewById(R.id.ivHelp)).setOnClickListener(new ActionClickListener(helpClickHandler));
   }

   @Override
   public void onValueChanged(int days) {
      SteepTimeDaysView.OnSteepTimeListener currentListener = this.listener;
      if (currentListener != null) {
         currentListener.onDaysChanged(days);
      }

   }

   public final void setListener(SteepTimeDaysView.OnSteepTimeListener listener) {
      this.listener = listener;
   }

   public interface OnSteepTimeListener {
      void onDaysChanged(int days);

      void onHelpClicked();
   }
}
