package app.catalog.ui;

import com.taldarel.ejuicemasterdiy.model.FlavorModel;
import com.taldarel.ejuicemasterdiy.view.flavorcatalog.FlavorsFragment;
import com.taldarel.ejuicemasterdiy.view.flavorcatalog.FlavorsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Flavor-click callback: stores the selection, then launches filtering in the view model's scope.
 */
public final class FlavorSelectionHandler extends Lambda implements Function1<FlavorModel.Flavor, Unit> {
    public final FlavorsFragment.Owner owner;

    public FlavorSelectionHandler(FlavorsFragment.Owner owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Unit invoke(FlavorModel.Flavor flavor) {
        Intrinsics.checkNotNullParameter(flavor, (String)"flavor");
        FlavorsFragment fragment = this.owner.getFragment();
        // The selection is set before the task is launched, so the task sees the new flavor.
        fragment.getFlavorsViewModel().selectedFlavor = flavor;
        FlavorsViewModel model = this.owner.getFragment().getFlavorsViewModel();
        m.a.r.a.D(k.i.b.e.w(model), null, null, new FilterFlavorsTask(model, null), 3, null);
        return Unit.INSTANCE;
    }
}
