package app.catalog.ui

import com.taldarel.ejuicemasterdiy.view.flavorcatalog.FlavorViewModel
import app.model.deleteUserFlavor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteUserFlavorJob(
    private val viewModel: FlavorViewModel,
    private val signalDone: Boolean
) {

    /**
     * Deletes the selected user flavor.
     *
     * Afterwards the inventory and shopping list are refreshed. If [signalDone] is set,
     * [FlavorViewModel.shoppingFlagLive] is set to true; otherwise the flavor is reloaded
     * by its name and brand.
     */
    suspend fun run() {
        // Does nothing when no flavor is selected.
        val thisFlavor = viewModel.selectedFlavor ?: return
        withContext(Dispatchers.IO) { viewModel.flavorModel.deleteUserFlavor(thisFlavor) }
        // Refreshes run only after the delete has finished, so they see the flavor already gone.
        FlavorViewModel.refreshInventory(viewModel)
        FlavorViewModel.refreshShoppingList(viewModel)

        if (signalDone) {
            viewModel.shoppingFlagLive.value = true
        } else {
            // Reloads using the name and brand captured before deletion, since the flavor object
            // itself was removed.
            viewModel.start(thisFlavor.name, thisFlavor.brand)
        }
    }
}
