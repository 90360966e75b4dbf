/*
 * Contract with one method that receives an InventorySortingCriteriaDialog to act on.
 */
package app.inventory.callbacks;

import com.taldarel.ejuicemasterdiy.view.inventory.InventorySortingCriteriaDialog;

public interface InventorySortingVisitor {

    void inject(InventorySortingCriteriaDialog fragment);
}
