/*
 * Pushes each steep-day count it receives into the owner fragment's steepDaysView, looking the
 * view up again on every call.
 */
package app.ui.calculator;

import com.taldarel.ejuicemasterdiy.R;
import com.taldarel.ejuicemasterdiy.view.calculator.CalculatorFragment;
import com.taldarel.ejuicemasterdiy.view.component.SteepTimeDaysView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SteepDaysListener extends Lambda<kotlin.Unit> implements Function1<Integer, kotlin.Unit> {
    public final CalculatorFragment owner;

    public SteepDaysListener(CalculatorFragment owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public kotlin.Unit invoke(Integer obj) {
        // Unboxing a null Integer would throw here. If the fragment has no view, requireView
        // throws IllegalStateException.
        int value = ((Number) obj).intValue();
        ((SteepTimeDaysView) this.owner.requireView().findViewById(R.id.steepDaysView)).setValue(value);
        return kotlin.Unit.INSTANCE;
    }
}
