/*
 * A seek bar for the VG/PG ratio of the nicotine base, spanning 0 to 100 once inflated. Both
 * reported changes and setValue refresh the text description through MixFormatKt.formatRatio.
 * Reported changes are also passed to the ValueListener as whole numbers.
 */
package com.taldarel.ejuicemasterdiy.view.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.taldarel.ejuicemasterdiy.R;

import app.calculator.view.SeekBarComponent;
import app.icons.MixFormatKt;

import java.util.HashMap;

public final class NicotineBaseVgPgRatioView extends SeekBarComponent {
    public HashMap viewCache;
    public ValueListener listener;

    public NicotineBaseVgPgRatioView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override // app.calculator.view.SeekBarComponent
    public void onValueChanged(float value) {
        // The float is truncated toward zero, so 42.9 becomes 42. The description and the listener
        // both receive that same int.
        int i = (int) value;
        setValueDescription(MixFormatKt.formatRatio(i));
        ValueListener valueListener = this.listener;
        if (valueListener != null) {
            valueListener.onRatioChanged(i);
        }
    }

    public final void setListener(ValueListener valueListener) {
        this.listener = valueListener;
    }

    public final ValueListener getListener() {
        return this.listener;
    }

    @Override // app.calculator.view.SeekBarComponent
    public void setValue(int i) {
        super.setValue(i);
        // The description is refreshed here too, so a value set from code shows the same text as
        // one reported through onValueChanged.
        setValueDescription(MixFormatKt.formatRatio(i));
    }

    @Override // app.calculator.view.SeekBarComponent
    public void onFinishInflate() {
        super.onFinishInflate();
        String string = getContext().getString(R.string.nicotine_base_vg_pg);
        setTitle(string);
        String string2 = getContext().getString(R.string.nicotine_base_vg_pg_ratio_tip);
        setTip(string2);
        // The bar runs from 0 to 100, so the int given to formatRatio and the listener stays in
        // that range for values coming from the bar.
        setSeekBarMax(100);
    }

    public interface ValueListener {
        void onRatioChanged(int val);
    }

    /**
     * Lazily creates the id-keyed cache. A null result is stored too, but it reads back as a miss,
     * so the lookup repeats.
     */
    @Override // app.calculator.view.SeekBarComponent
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
