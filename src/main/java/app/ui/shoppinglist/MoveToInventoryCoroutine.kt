/*
 * Moves the open shopping-list item into inventory, scaling its amount by its unit's conversion
 * factor. The list item is deleted and the screen closed only on success.
 */
package app.ui.shoppinglist

import app.icons.UnitConverter
import com.taldarel.ejuicemasterdiy.db.entities.InventoryItem
import com.taldarel.ejuicemasterdiy.view.shoppinglist.ShoppingListItemViewModel
import java.util.Date

suspend fun moveToInventory(viewModel: ShoppingListItemViewModel) {
    // Items whose unit cannot be converted are left where they are.
    val quantity = UnitConverter.getFactor(viewModel.shoppingListItem.uom)
        ?.let { viewModel.shoppingListItem.amount * it }
        ?: return

    val inventoryItem = InventoryItem(
        0L,
        viewModel.shoppingListItem.name,
        viewModel.shoppingListItem.brand,
        quantity,
        Date(),
        Date()
    )
    // The list item is removed only after the inventory write succeeds, so a failed move keeps it.
    if (viewModel.inventoryRepository.addOrUpdateItem(inventoryItem, quantity)) {
        viewModel.repository.removeShoppingListItem(viewModel.shoppingListItem)
        viewModel.closeEvent.value = Unit
    } else {
        viewModel.moveFailedEvent.value = Unit
    }
}
