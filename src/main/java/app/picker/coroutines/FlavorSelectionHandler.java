package app.picker.coroutines;

import com.taldarel.ejuicemasterdiy.model.FlavorModel;
import com.taldarel.ejuicemasterdiy.view.picker.FlavorPickerFragment;
import com.taldarel.ejuicemasterdiy.view.picker.FlavorPickerFragment$FlavorListSetup;

/**
 * One-argument callback that forwards a chosen flavor to the picker fragment; super(1) records the
 * arity.
 */
public final class FlavorSelectionHandler extends o.p.b.k_2 implements o.p.a.l_2<FlavorModel.Flavor, o.l_2> {
    public final FlavorPickerFragment$FlavorListSetup host;

    public FlavorSelectionHandler(FlavorPickerFragment$FlavorListSetup host) {
        super(1);
        this.host = host;
    }

    @Override
    public Object e(Object arg) {
        FlavorModel.Flavor it = (FlavorModel.Flavor) arg;
        FlavorPickerFragment.selectFlavor(this.host.fragment, it);
        // Returns the unit value because the callback has no result.
        return o.l_2.a;
    }
}
