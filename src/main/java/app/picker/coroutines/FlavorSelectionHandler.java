/*
 * Forwards each flavor it is called with to the host picker's selectFlavor and returns Unit. This
 * lets it be passed wherever a Kotlin function taking one flavor is expected.
 */
package app.picker.coroutines;

import com.taldarel.ejuicemasterdiy.model.FlavorModel;
import com.taldarel.ejuicemasterdiy.view.picker.FlavorPickerFragment;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class FlavorSelectionHandler extends Lambda<Unit> implements Function1<FlavorModel.Flavor, Unit> {
    public final FlavorPickerFragment host;

    public FlavorSelectionHandler(FlavorPickerFragment host) {
        super(1);
        this.host = host;
    }

    @Override
    public Unit invoke(FlavorModel.Flavor arg) {
        // The parameter is already typed, so this cast only restates it; a null flavor passes
        // straight through to selectFlavor.
        FlavorModel.Flavor it = (FlavorModel.Flavor) arg;
        this.host.selectFlavor(it);
        return Unit.INSTANCE;
    }
}
