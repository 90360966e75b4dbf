/*
 * Handles the choice of a flavor on the flavors screen. It stores the flavor as the view model's
 * selectedFlavor, then launches filterFlavors in that view model's coroutine scope. The selection
 * is assigned before the launch, so the task starts with the new flavor already set. The job is
 * tied to viewModelScope and is cancelled when the view model is cleared.
 */
package app.catalog.ui;

import androidx.lifecycle.ViewModelKt;

import com.taldarel.ejuicemasterdiy.model.FlavorModel;
import com.taldarel.ejuicemasterdiy.view.flavorcatalog.FlavorsFragment;
import com.taldarel.ejuicemasterdiy.view.flavorcatalog.FlavorsViewModel;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class FlavorSelectionHandler extends Lambda<Unit> implements Function1<FlavorModel.Flavor, Unit> {
    /**
     * Fragment whose view model is looked up on each call instead of being cached here.
     */
    public final FlavorsFragment owner;

    public FlavorSelectionHandler(FlavorsFragment owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Unit invoke(FlavorModel.Flavor flavor) {
        Intrinsics.checkNotNullParameter(flavor, (String)"flavor");
        FlavorsFragment fragment = this.owner;
        fragment.getFlavorsViewModel().selectedFlavor = flavor;
        FlavorsViewModel model = this.owner.getFlavorsViewModel();
        // DEFAULT start schedules the task on the scope's dispatcher instead of running it inline;
        // EmptyCoroutineContext adds nothing to the scope's own context.
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> FilterFlavorsTaskKt.filterFlavors(model, continuation));
        return Unit.INSTANCE;
    }
}
