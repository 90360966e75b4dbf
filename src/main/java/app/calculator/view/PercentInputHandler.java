/*
 * Turns typed text into a flavor's complete percentage and notifies the flavor listener of the
 * change.
 */
package app.calculator.view;

import com.taldarel.ejuicemasterdiy.model.FlavorModel;

import java.text.NumberFormat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PercentInputHandler implements Function1<String, Unit> {
    public final FlavorModel.Flavor flavor;
    public final FlavorView.FlavorListener listener;

    @Override
    public Unit invoke(String text) {
        FlavorModel.Flavor flavor = this.flavor;
        Number number = null;
        try {
            // Default-locale parse: "12.5" gives 12.5, while empty or non-numeric text throws and
            // is stored as 0.
            number = NumberFormat.getInstance().parse(text);
        } catch (Exception e) {
            // unparsable input counts as zero
        }
        flavor.setCompletePercentage(number != null ? number.floatValue() : 0.0F);
        // Called after each parse, including the zero fallback, with the same flavor instance it
        // just updated.
        listener.onFlavorChanged(this.flavor);
        return Unit.INSTANCE;
    }

    public PercentInputHandler(FlavorModel.Flavor flavor, FlavorView.FlavorListener listener) {
        this.flavor = flavor;
        this.listener = listener;
    }
}
