package app.ui.calculator;

import android.os.Bundle;

import com.taldarel.ejuicemasterdiy.view.calculator.CalculatorFragment;

import o.p.a.l_2;
import o.p.b.k_2;

/**
 * Navigates up from the calculator when a Bundle is emitted.
 */
public final class NavigateUpListener extends k_2 implements l_2<Bundle, o.l_2> {
    public final CalculatorFragment.NavigateUpObserver owner;

    public NavigateUpListener(CalculatorFragment.NavigateUpObserver owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Object e(Object obj) {
        // The bundle contents are not read; only the emission triggers navigation.
        Bundle bundle = (Bundle) obj;
        k.o.i0.a.h(this.owner.this$0).j();
        return o.l_2.a;
    }
}
