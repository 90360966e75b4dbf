/*
 * A float input for the nicotine base strength in mg/ml, built on FloatInputComponent. Once
 * inflated it shows a title, a tip, the mg/ml unit and a "0.00" hint. Each value the base
 * component reports through onValueChanged goes to the registered ValueListener's
 * onStrengthChanged.
 */
package com.taldarel.ejuicemasterdiy.view.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.taldarel.ejuicemasterdiy.R;

import app.calculator.view.FloatInputComponent;

import java.util.HashMap;

public final class NicotineBaseStrengthView extends FloatInputComponent {
    public HashMap viewCache;

    public ValueListener listener;

    public NicotineBaseStrengthView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override // app.calculator.view.FloatInputComponent
    public void onValueChanged(float value) {
        ValueListener valueListener = this.listener;
        if (valueListener != null) {
            valueListener.onStrengthChanged(value);
        }
    }

    /**
     * Only one listener is held at a time, and a new one replaces the old. Passing null stops
     * forwarding.
     */
    public final void setListener(ValueListener valueListener) {
        this.listener = valueListener;
    }

    public final ValueListener getListener() {
        return this.listener;
    }

    @Override // app.calculator.view.FloatInputComponent
    public void onFinishInflate() {
        super.onFinishInflate();
        String string = getContext().getString(R.string.nicotine_base_strength);
        setTitle(string);
        String string2 = getContext().getString(R.string.nicotine_base_strength_tip);
        setTip(string2);
        String string3 = getContext().getString(R.string.uom_mg_ml);
        setUoM(string3);
        setHint("0.00");
    }

    public interface ValueListener {
        void onStrengthChanged(float val);
    }

    /**
     * Lazily creates the id-keyed cache. A miss stores null, and a null entry reads back as a
     * miss, so that id is searched again on the next call.
     */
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
