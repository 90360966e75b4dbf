/*
 * Contract with one method that receives an InventoryFragment to act on.
 */
package app.inventory.callbacks;

import com.taldarel.ejuicemasterdiy.view.inventory.InventoryFragment;

public interface InventoryFragmentVisitor {

    void inject(InventoryFragment fragment);
}
