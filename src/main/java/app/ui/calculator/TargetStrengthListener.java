/*
 * Pushes each target nicotine strength it receives into the owner fragment's
 * nicotineTargetStrengthView, looking the view up again on every call.
 */
package app.ui.calculator;

import com.taldarel.ejuicemasterdiy.R;
import com.taldarel.ejuicemasterdiy.view.calculator.CalculatorFragment;
import com.taldarel.ejuicemasterdiy.view.component.NicotineTargetStrengthView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TargetStrengthListener extends Lambda<kotlin.Unit> implements Function1<Float, kotlin.Unit> {
    public final CalculatorFragment owner;

    public TargetStrengthListener(CalculatorFragment owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public kotlin.Unit invoke(Float obj) {
        // Unboxing a null Float would throw here. If the fragment has no view, requireView throws
        // IllegalStateException.
        float value = ((Number) obj).floatValue();
        ((NicotineTargetStrengthView) this.owner.requireView().findViewById(R.id.nicotineTargetStrengthView)).setValue(value);
        return kotlin.Unit.INSTANCE;
    }
}
