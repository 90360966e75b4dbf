package app.catalog.ui

import com.taldarel.ejuicemasterdiy.model.FlavorModel
import com.taldarel.ejuicemasterdiy.view.flavorcatalog.FlavorViewModel

class SetSteepingJob(
    private val viewModel: FlavorViewModel,
    private val steepingValue: Int
) {

    /**
     * Updates the steeping period for the selected flavor.
     *
     * The given value is written to the current flavor and its steeping location is set
     * to `STEEP_LOC_HIGH`. The flavor is then updated in the database and the inventory
     * and shopping list are refreshed.
     */
    suspend fun run() {
        val thisFlavor = viewModel.selectedFlavor ?: return
        // Mutates the selected flavor in place, so the view model sees the new values even before
        // the update is written.
        thisFlavor.steeping = steepingValue
        thisFlavor.steepingLoc = FlavorModel.Flavor.STEEP_LOC_HIGH
        // Refreshes follow the update so inventory and shopping list read the new steeping period.
        viewModel.flavorModel.updateFlavor(thisFlavor)

        FlavorViewModel.refreshInventory(viewModel)
        FlavorViewModel.refreshShoppingList(viewModel)
    }
}
