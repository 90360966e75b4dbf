/*
 * Kotlin one-argument callback that reads a row position from a result Bundle under the fragment's
 * position key and asks the fragment's adapter to refresh that row; a null Bundle does nothing.
 */
package app.inventory.callbacks;

import android.os.Bundle;

import com.taldarel.ejuicemasterdiy.view.inventory.InventoryFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class InventoryDismissHandler extends Lambda<Unit> implements Function1<Bundle, Unit> {

    public final InventoryFragment owner;

    public InventoryDismissHandler(InventoryFragment owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Unit invoke(Bundle bundle) {
        if (bundle != null) {
            // Bundle.getInt returns 0 when the key is absent, so a Bundle without it refreshes row
            // 0.
            int position = bundle.getInt(owner.getItemPositionKey());
            owner.getAdapter().refreshItemAt(position);
        }
        return Unit.INSTANCE;
    }
}
