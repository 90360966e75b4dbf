package app.ui.calculator;

import com.taldarel.ejuicemasterdiy.R;
import com.taldarel.ejuicemasterdiy.view.calculator.CalculatorFragment;
import com.taldarel.ejuicemasterdiy.view.component.MixAmountView;

import o.p.a.l_2;
import o.p.b.k_2;

/**
 * Writes the emitted mix amount into its view.
 */
public final class MixAmountListener extends k_2 implements l_2<Float, o.l_2> {
    public final CalculatorFragment.MixAmountObserver owner;

    public MixAmountListener(CalculatorFragment.MixAmountObserver owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Object e(Object obj) {
        // The value arrives boxed and is converted to a float.
        float value = ((Number) obj).floatValue();
        ((MixAmountView) this.owner.this$0._$_findCachedViewById(R.id.amountToMixView)).setValue(value);
        return o.l_2.a;
    }
}
