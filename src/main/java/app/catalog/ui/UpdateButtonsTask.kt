/*
 * Sets loadingLive and errorLive from the kind of flavor selected, and does nothing when none is
 * selected. An overlay sets only errorLive, a user-only flavor sets only loadingLive, and any
 * other flavor clears both.
 */
package app.catalog.ui

import app.model.isFlavorOnlyUser
import com.taldarel.ejuicemasterdiy.view.flavorcatalog.FlavorViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun updateButtons(viewModel: FlavorViewModel) {
    val flavor = viewModel.selectedFlavor ?: return
    val flavorModel = viewModel.flavorModel
    if (flavorModel.isFlavorUserOverlay(flavor)) {
        viewModel.loadingLive.value = false
        viewModel.errorLive.value = true
    } else {
        // Only this check is moved to the IO dispatcher.
        val isOnlyUser = withContext(Dispatchers.IO) {
            isFlavorOnlyUser(flavorModel, flavor)
        }
        if (isOnlyUser) {
            viewModel.loadingLive.value = true
            viewModel.errorLive.value = false
        } else {
            viewModel.loadingLive.value = false
            viewModel.errorLive.value = false
        }
    }
}
