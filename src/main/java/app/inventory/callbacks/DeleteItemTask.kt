/*
 * Deletes the view model's current item by its id, then fires the dismiss event.
 */
package app.inventory.callbacks

import com.taldarel.ejuicemasterdiy.view.inventory.InventoryItemViewModel

suspend fun deleteItem(viewModel: InventoryItemViewModel) {
    val item = viewModel.item
    viewModel.model.deleteItem(item.id)
    viewModel.dismissEvent.value = Unit
}
