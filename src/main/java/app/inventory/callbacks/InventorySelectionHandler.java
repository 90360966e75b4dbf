package app.inventory.callbacks;

import android.os.Bundle;

import com.taldarel.ejuicemasterdiy.view.inventory.InventoryFragment.InventorySelectionOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Redraws the row whose position arrives in the bundle, so a swiped item snaps back; a null bundle
 * is ignored.
 */
public final class InventorySelectionHandler extends Lambda implements Function1<Bundle, Unit> {

    public final InventorySelectionOwner owner;

    public InventorySelectionHandler(InventorySelectionOwner owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Unit invoke(Bundle bundle) {
        if (bundle != null) {
            // Without the key, getInt returns 0 and row 0 is refreshed.
            int position = bundle.getInt(owner.getOuter().getItemPositionKey());
            owner.getOuter().getAdapter().refreshItemAt(position);
        }
        return Unit.INSTANCE;
    }
}
