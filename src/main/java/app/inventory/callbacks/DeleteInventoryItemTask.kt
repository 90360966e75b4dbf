/*
 * Deletes the inventory item with the given id through the view model's model.
 */
package app.inventory.callbacks

import com.taldarel.ejuicemasterdiy.view.inventory.InventoryViewModel

suspend fun deleteInventoryItem(
    viewModel: InventoryViewModel,
    itemId: Long,
) {
    viewModel.model.deleteItem(itemId)
}
