package app.ui.calculator;

import com.taldarel.ejuicemasterdiy.R;
import com.taldarel.ejuicemasterdiy.view.calculator.CalculatorFragment;
import com.taldarel.ejuicemasterdiy.view.component.NicotineBaseStrengthView;

import o.p.a.l_2;
import o.p.b.k_2;

/**
 * Writes each emitted strength value into the nicotine base strength view.
 */
public final class NicotineBaseStrengthListener extends k_2 implements l_2<Float, o.l_2> {
    public final CalculatorFragment.NicotineBaseStrengthObserver owner;

    public NicotineBaseStrengthListener(CalculatorFragment.NicotineBaseStrengthObserver owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Object e(Object obj) {
        // The value arrives boxed as a Number and is unboxed to a float before setValue is called.
        float value = ((Number) obj).floatValue();
        ((NicotineBaseStrengthView) this.owner.this$0._$_findCachedViewById(R.id.nicotineBaseStrengthView)).setValue(value);
        return o.l_2.a;
    }
}
