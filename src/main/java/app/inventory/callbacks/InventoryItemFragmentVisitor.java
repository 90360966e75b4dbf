/*
 * Contract with one method that receives an InventoryItemFragment to act on.
 */
package app.inventory.callbacks;

import com.taldarel.ejuicemasterdiy.view.inventory.InventoryItemFragment;

public interface InventoryItemFragmentVisitor {

    void inject(InventoryItemFragment fragment);
}
