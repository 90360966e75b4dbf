/*
 * A float input for the quantity to mix, in millilitres, built on FloatInputComponent. Once
 * inflation finishes it sets the title and the millilitre unit and hides the tip. Each value the
 * base component reports through onValueChanged goes to the one registered ValueListener, if any.
 * findCachedView memoizes findViewById lookups by id.
 */
package com.taldarel.ejuicemasterdiy.view.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.taldarel.ejuicemasterdiy.R;

import app.calculator.view.FloatInputComponent;

import java.util.HashMap;

public final class MixAmountView extends FloatInputComponent {
    /**
     * Keyed by view id. It stays null until the first findCachedView call creates it.
     */
    public HashMap viewCache;

    public ValueListener listener;

    public MixAmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override // app.calculator.view.FloatInputComponent
    public void onValueChanged(float value) {
        ValueListener valueListener = this.listener;
        if (valueListener != null) {
            valueListener.onAmountChanged(value);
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
        String string = getContext().getString(R.string.quantity_to_mix);
        setTitle(string);
        setShowTip(false);
        String string2 = getContext().getString(R.string.uom_ml);
        setUoM(string2);
    }

    public interface ValueListener {
        void onAmountChanged(float val);
    }

    /**
     * A lookup that finds nothing stores null under the id. Because a null entry reads back as a
     * miss, later calls for that id run findViewById again.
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
