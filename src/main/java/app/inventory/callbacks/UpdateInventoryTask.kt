/*
 * Applies the entered millilitres to the current item as a signed stock change, then signals the
 * screen through one of three events.
 */
package app.inventory.callbacks

import com.taldarel.ejuicemasterdiy.view.inventory.InventoryItemViewModel

suspend fun updateInventory(viewModel: InventoryItemViewModel) {
    // Positive change when adding stock, negative when removing
    val amount = if (viewModel.isAdding) {
        (viewModel.calculateAmountMl() ?: 0) + 0
    } else {
        0 - (viewModel.calculateAmountMl() ?: 0)
    }

    // A null amount counts as zero and skips the update.
    if (amount == 0) {
        viewModel.saveEvent.value = Unit
        return
    }

    val item = viewModel.item
    val itemExists = viewModel.model.addOrUpdateItem(item, amount)
    if (itemExists) viewModel.dismissEvent.value = Unit else viewModel.deleteEvent.value = Unit
}
