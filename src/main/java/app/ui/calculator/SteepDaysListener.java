package app.ui.calculator;

import com.taldarel.ejuicemasterdiy.R;
import com.taldarel.ejuicemasterdiy.view.calculator.CalculatorFragment;
import com.taldarel.ejuicemasterdiy.view.component.SteepTimeDaysView;

import o.p.a.l_2;
import o.p.b.k_2;

/**
 * Writes the emitted steeping days into the steep time view.
 */
public final class SteepDaysListener extends k_2 implements l_2<Integer, o.l_2> {
    public final CalculatorFragment.SteepDaysObserver owner;

    public SteepDaysListener(CalculatorFragment.SteepDaysObserver owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Object e(Object obj) {
        // The value arrives boxed and is converted to an int.
        int value = ((Number) obj).intValue();
        ((SteepTimeDaysView) this.owner.this$0._$_findCachedViewById(R.id.steepDaysView)).setValue(value);
        return o.l_2.a;
    }
}
