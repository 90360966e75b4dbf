package app.catalog.ui

import com.taldarel.ejuicemasterdiy.db.entities.InventoryItem
import com.taldarel.ejuicemasterdiy.view.flavorcatalog.FlavorViewModel
import java.util.Date

class AddToInventoryJob(
    private val viewModel: FlavorViewModel
) {

    /**
     * Loads or creates an [InventoryItem] for the selected flavor.
     *
     * Looks up the inventory item with the selected flavor's name and brand. If one exists,
     * it is sent to [FlavorViewModel.inventoryItemLive]; otherwise a new [InventoryItem]
     * with the flavor's name and brand is sent instead.
     */
    suspend fun run() {
        // Without a selected flavor nothing is posted to inventoryItemLive.
        val thisFlavor = viewModel.selectedFlavor ?: return

        val possibleUserItem = viewModel.inventoryModel
            .getItemByNameAndBrand(thisFlavor.name, thisFlavor.brand)

        // A new item carries id 0, quantity 0 and the current time for both dates; it is only
        // posted here, not saved.
        val itemToSend = possibleUserItem ?: InventoryItem(
            0L,
            thisFlavor.name,
            thisFlavor.brand,
            0,
            Date(),
            Date()
        )

        // Setting value requires the main thread, so run must be called there.
        viewModel.inventoryItemLive.value = itemToSend
    }
}
