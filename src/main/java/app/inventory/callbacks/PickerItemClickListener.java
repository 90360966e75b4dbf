package app.inventory.callbacks;

import androidx.annotation.NonNull;

import com.taldarel.ejuicemasterdiy.model.FlavorModel;
import com.taldarel.ejuicemasterdiy.view.inventory.InventoryFragment;
import com.taldarel.ejuicemasterdiy.view.inventory.InventoryViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Called with the flavor picked in the picker opened by InventoryFragment. It starts
 * OpenItemForFlavorTask for that flavor.
 */
public final class PickerItemClickListener extends Lambda<Unit>
		implements Function1<FlavorModel.Flavor, Unit> {
	public final InventoryFragment.FlavorPickerOpener owner;

	public PickerItemClickListener(@NonNull InventoryFragment.FlavorPickerOpener owner) {
		// Arity 1 matches the Function1 this class implements.
		super(1);
		this.owner = owner;
	}

	@Override
	public Unit invoke(FlavorModel.Flavor flavor) {
		// this$0 is the InventoryFragment that encloses the opener.
		InventoryFragment fragment = owner.this$0;
		InventoryViewModel inventoryViewModel = fragment.getInventoryViewModel();
		// Runs the lookup for the picked flavor in the view model's coroutine scope
		m.a.r.a.D(k.i.b.e.w(inventoryViewModel), null, null,
				new OpenItemForFlavorTask(inventoryViewModel, flavor, null), 3, null);
		return Unit.INSTANCE;
	}
}
