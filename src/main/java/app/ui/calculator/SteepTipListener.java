/*
 * Writes a suggested steeping tip, built from a day count, into the owner fragment's
 * steepDaysView.
 */
package app.ui.calculator;

import com.taldarel.ejuicemasterdiy.R;
import com.taldarel.ejuicemasterdiy.view.calculator.CalculatorFragment;
import com.taldarel.ejuicemasterdiy.view.component.SteepTimeDaysView;

import java.util.Objects;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SteepTipListener extends Lambda<kotlin.Unit> implements Function1<Integer, kotlin.Unit> {
    public final CalculatorFragment owner;

    public SteepTipListener(CalculatorFragment owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public kotlin.Unit invoke(Integer obj) {
        int days = ((Number) obj).intValue();
        CalculatorFragment calculatorFragment = this.owner;

        int defaultIndex = CalculatorFragment.DEFAULT_INDEX;
        Objects.requireNonNull(calculatorFragment);
        // The word is singular only for exactly 1: 1 ends the tip with "is 1 day." and 14 ends it
        // with "is 14 days.". requireView below throws if the fragment has no view.
        String str = days == 1 ? "day" : "days";
        ((SteepTimeDaysView) this.owner.requireView().findViewById(R.id.steepDaysView)).setTip("Based on the selected flavor concentrates the suggested steeping time for this recipe is " + days + ' ' + str + '.');
        return kotlin.Unit.INSTANCE;
    }
}
