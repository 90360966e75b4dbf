package app.picker.coroutines;

import app.icons.SingleEvent;
import com.taldarel.ejuicemasterdiy.model.FlavorModel;
import com.taldarel.ejuicemasterdiy.view.picker.NewFlavorFragment$FlavorAddedSetup;
import com.taldarel.ejuicemasterdiy.view.picker.PickersViewModel;

/**
 * Callback run when a new flavor is added; it calls l1() and then posts the flavor as a one-shot
 * event.
 */
public final class NewFlavorSelectionHandler extends o.p.b.k_2 implements o.p.a.l_2<FlavorModel.Flavor, o.l_2> {
    public final NewFlavorFragment$FlavorAddedSetup host;

    public NewFlavorSelectionHandler(NewFlavorFragment$FlavorAddedSetup host) {
        super(1);
        this.host = host;
    }

    @Override
    public Object e(Object arg) {
        FlavorModel.Flavor it = (FlavorModel.Flavor) arg;
        this.host.fragment.l1();
        PickersViewModel viewModel = (PickersViewModel) this.host.fragment.pickersViewModel.getValue();
        // The event is wrapped in SingleEvent so that it is consumed only once.
        viewModel.pickedFlavor.j(new SingleEvent<>(it));
        return o.l_2.a;
    }
}
