/*
 * A float input for the target nicotine level of the e-juice in mg/ml, built on
 * FloatInputComponent. Its tip is not fixed text: both reported changes and setValue recompute it
 * from the whole-number part of the value through getNicotineTip. Reported changes are then passed
 * untruncated to the ValueListener.
 */
package com.taldarel.ejuicemasterdiy.view.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.taldarel.ejuicemasterdiy.R;

import app.calculator.view.FloatInputComponent;

import java.util.HashMap;

public final class NicotineTargetStrengthView extends FloatInputComponent {
    public HashMap viewCache;

    public ValueListener listener;

    public NicotineTargetStrengthView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override // app.calculator.view.FloatInputComponent
    public void onValueChanged(float value) {
        // The tip is updated before the listener runs, using the truncated value while the
        // listener gets the full float.
        setTip(getNicotineTip((int) value));
        ValueListener valueListener = this.listener;
        if (valueListener != null) {
            valueListener.onStrengthChanged(value);
        }
    }

    public final void setListener(ValueListener valueListener) {
        this.listener = valueListener;
    }

    public final ValueListener getListener() {
        return this.listener;
    }

    @Override // app.calculator.view.FloatInputComponent
    public void onFinishInflate() {
        super.onFinishInflate();
        String string = getContext().getString(R.string.e_juice_nicotine_level);
        setTitle(string);
        String string2 = getContext().getString(R.string.uom_mg_ml);
        setUoM(string2);
        setHint("0.00");
    }

    /**
     * Picks a tip band by strict lower bounds: above 24 highest, 19 to 24 high, 13 to 18 medium, 7
     * to 12 low, 1 to 6 lowest, and exactly 0 no nicotine. Because callers truncate first, 24.9
     * becomes 24 and gets the high tip, and 0.5 becomes 0 and gets the no-nicotine tip.
     */
    public final String getNicotineTip(int val) {
        String string;
        if (val > 24) {
            string = getContext().getString(R.string.target_nicotine_tip_highest);
        } else if (val > 18) {
            string = getContext().getString(R.string.target_nicotine_tip_high);
        } else if (val > 12) {
            string = getContext().getString(R.string.target_nicotine_tip_medium);
        } else if (val > 6) {
            string = getContext().getString(R.string.target_nicotine_tip_low);
        } else if (val > 0) {
            string = getContext().getString(R.string.target_nicotine_tip_lowest);
        } else if (val != 0) {
            return "";
        } else {
            string = getContext().getString(R.string.target_nicotine_tip_no_nicotine);
        }
        return string;
    }

    @Override // app.calculator.view.FloatInputComponent
    public void setValue(float f) {
        super.setValue(f);
        // Keeps the tip in step when the value is set from code rather than reported through
        // onValueChanged.
        setTip(getNicotineTip((int) f));
    }

    public interface ValueListener {
        void onStrengthChanged(float val);
    }

    @Override // app.calculator.view.FloatInputComponent
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        HashMap hashMap = this.viewCache;
        View view = (View) hashMap.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            HashMap hashMap2 = this.viewCache;
            hashMap2.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
