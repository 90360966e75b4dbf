package app.picker.coroutines;

import app.icons.SingleEvent;
import com.taldarel.ejuicemasterdiy.model.FlavorModel;
import com.taldarel.ejuicemasterdiy.view.picker.NewFlavorFragment;
import com.taldarel.ejuicemasterdiy.view.picker.PickersViewModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Callback run when a new flavor is added; it calls dismiss() and then posts the flavor as a one-shot
 * event.
 */
public final class NewFlavorSelectionHandler extends Lambda<Unit> implements Function1<FlavorModel.Flavor, Unit> {
    public final NewFlavorFragment host;

    public NewFlavorSelectionHandler(NewFlavorFragment host) {
        super(1);
        this.host = host;
    }

    @Override
    public Unit invoke(FlavorModel.Flavor arg) {
        FlavorModel.Flavor it = (FlavorModel.Flavor) arg;
        this.host.dismiss();
        PickersViewModel viewModel = (PickersViewModel) this.host.pickersViewModel.getValue();
        // The event is wrapped in SingleEvent so that it is consumed only once.
        viewModel.pickedFlavorEvent.setValue(new SingleEvent<>(it));
        return Unit.INSTANCE;
    }
}
