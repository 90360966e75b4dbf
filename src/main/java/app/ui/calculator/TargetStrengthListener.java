package app.ui.calculator;

import com.taldarel.ejuicemasterdiy.R;
import com.taldarel.ejuicemasterdiy.view.calculator.CalculatorFragment;
import com.taldarel.ejuicemasterdiy.view.component.NicotineTargetStrengthView;

import o.p.a.l_2;
import o.p.b.k_2;

/**
 * Writes the emitted target nicotine strength into its view.
 */
public final class TargetStrengthListener extends k_2 implements l_2<Float, o.l_2> {
    public final CalculatorFragment.TargetStrengthObserver owner;

    public TargetStrengthListener(CalculatorFragment.TargetStrengthObserver owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Object e(Object obj) {
        // The value arrives boxed and is converted to a float.
        float value = ((Number) obj).floatValue();
        ((NicotineTargetStrengthView) this.owner.this$0._$_findCachedViewById(R.id.nicotineTargetStrengthView)).setValue(value);
        return o.l_2.a;
    }
}
