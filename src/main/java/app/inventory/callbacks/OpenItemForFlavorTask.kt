package app.inventory.callbacks

import com.taldarel.ejuicemasterdiy.db.entities.InventoryItem
import com.taldarel.ejuicemasterdiy.model.FlavorModel
import com.taldarel.ejuicemasterdiy.view.inventory.InventoryViewModel
import java.util.Date

suspend fun openItemForFlavor(
    viewModel: InventoryViewModel,
    flavor: FlavorModel.Flavor,
) {
    val name = flavor.name
    val brand = flavor.brand
    // Falls back to a new, empty inventory item when none exists for this flavor
    viewModel.pendingItem.value =
        viewModel.model.getItemByNameAndBrand(name, brand)
            ?: InventoryItem(0L, name, brand, 0, Date(), Date())
}
