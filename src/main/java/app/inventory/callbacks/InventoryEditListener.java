/*
 * Kotlin one-argument callback that reads a row position from a result Bundle, asks the fragment's
 * adapter for that row's id, and has the inventory view model remove the item with that id from
 * the database. A null Bundle does nothing, and the callback always returns Unit.
 */
package app.inventory.callbacks;

import android.os.Bundle;

import com.taldarel.ejuicemasterdiy.view.inventory.InventoryFragment;
import com.taldarel.ejuicemasterdiy.view.inventory.InventoryViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class InventoryEditListener extends Lambda<Unit> implements Function1<Bundle, Unit> {

    public final InventoryFragment owner;

    public InventoryEditListener(InventoryFragment owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Unit invoke(Bundle bundle) {
        if (bundle != null) {
            // Bundle.getInt returns 0 when the key is absent, so a Bundle without it targets the
            // id of row 0.
            int position = bundle.getInt(owner.getItemPositionKey());

            // Trigger the VM operation; nothing happens when the position has no id.
            InventoryViewModel vm = owner.getInventoryViewModel();
            Long id = owner.getAdapter().getItemIdAt(position);
            if (id != null) {
                vm.removeInventoryItemFromDbById(id);
            }
        }
        return Unit.INSTANCE;
    }
}
