/*
 * Pushes each integer ratio it receives into the owner fragment's nicotineBaseVgPgRatioView,
 * looking the view up again on every call.
 */
package app.ui.calculator;

import com.taldarel.ejuicemasterdiy.R;
import com.taldarel.ejuicemasterdiy.view.calculator.CalculatorFragment;
import com.taldarel.ejuicemasterdiy.view.component.NicotineBaseVgPgRatioView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BaseVgPgRatioListener extends Lambda<kotlin.Unit> implements Function1<Integer, kotlin.Unit> {
    public final CalculatorFragment owner;

    public BaseVgPgRatioListener(CalculatorFragment owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public kotlin.Unit invoke(Integer obj) {
        // Unboxing a null Integer would throw here. If the fragment has no view, requireView
        // throws IllegalStateException.
        int value = ((Number) obj).intValue();
        ((NicotineBaseVgPgRatioView) this.owner.requireView().findViewById(R.id.nicotineBaseVgPgRatioView)).setValue(value);
        return kotlin.Unit.INSTANCE;
    }
}
