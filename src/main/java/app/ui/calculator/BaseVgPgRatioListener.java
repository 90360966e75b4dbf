package app.ui.calculator;

import com.taldarel.ejuicemasterdiy.R;
import com.taldarel.ejuicemasterdiy.view.calculator.CalculatorFragment;
import com.taldarel.ejuicemasterdiy.view.component.NicotineBaseVgPgRatioView;

import o.p.a.l_2;
import o.p.b.k_2;

/**
 * Writes the emitted base VG/PG ratio into its view.
 */
public final class BaseVgPgRatioListener extends k_2 implements l_2<Integer, o.l_2> {
    public final CalculatorFragment.BaseVgPgRatioObserver owner;

    public BaseVgPgRatioListener(CalculatorFragment.BaseVgPgRatioObserver owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Object e(Object obj) {
        // The value arrives boxed and is converted to an int.
        int value = ((Number) obj).intValue();
        ((NicotineBaseVgPgRatioView) this.owner.this$0._$_findCachedViewById(R.id.nicotineBaseVgPgRatioView)).setValue(value);
        return o.l_2.a;
    }
}
