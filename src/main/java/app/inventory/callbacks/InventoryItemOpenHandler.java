/*
 * Kotlin one-argument callback that ignores its Bundle argument, including null, and asks the
 * owning item fragment's view model to delete its item. It then returns Unit to the Kotlin caller.
 */
package app.inventory.callbacks;

import android.os.Bundle;

import com.taldarel.ejuicemasterdiy.view.inventory.InventoryItemFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class InventoryItemOpenHandler extends Lambda<Unit> implements Function1<Bundle, Unit> {

    public final InventoryItemFragment owner;

    public InventoryItemOpenHandler(InventoryItemFragment owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Unit invoke(Bundle bundle) {
        // Delete operation
        owner.getViewModel().deleteItem();

        return Unit.INSTANCE;
    }
}
