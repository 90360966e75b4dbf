/*
 * A one-argument Kotlin function that is called with a chosen flavor and hands it to
 * InventoryFragment's view model. Each call launches a coroutine in that view model's scope to run
 * openItemForFlavor with the view model and the flavor, then returns Unit right away. The work
 * therefore continues after the call returns and is cancelled when the view model is cleared.
 */
package app.inventory.callbacks;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelKt;

import com.taldarel.ejuicemasterdiy.model.FlavorModel;
import com.taldarel.ejuicemasterdiy.view.inventory.InventoryFragment;
import com.taldarel.ejuicemasterdiy.view.inventory.InventoryViewModel;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PickerItemClickListener extends Lambda<Unit>
		implements Function1<FlavorModel.Flavor, Unit> {
	public final InventoryFragment owner;

	public PickerItemClickListener(@NonNull InventoryFragment owner) {
		// Arity 1 matches the single parameter of Function1.
		super(1);
		this.owner = owner;
	}

	@Override
	public Unit invoke(FlavorModel.Flavor flavor) {
		InventoryFragment fragment = owner;
		// The view model is read from the fragment on every call instead of being stored in this
		// object.
		InventoryViewModel inventoryViewModel = fragment.getInventoryViewModel();
		// Runs the lookup for the picked flavor in the view model's coroutine scope
		BuildersKt.launch(ViewModelKt.getViewModelScope(inventoryViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
				(scope, continuation) -> OpenItemForFlavorTaskKt.openItemForFlavor(inventoryViewModel, flavor, continuation));
		return Unit.INSTANCE;
	}
}
