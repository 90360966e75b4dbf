/*
 * Chooses the note text for the selected flavor, or null, and posts it to noteLive; with no
 * selection nothing is posted. The preinstalled-only check runs on the IO dispatcher. The overlay
 * check runs on the caller's dispatcher, and only when the first check is false.
 */
package app.catalog.ui

import app.model.isFlavorOnlyPreinstalled
import com.taldarel.ejuicemasterdiy.view.flavorcatalog.FlavorViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun updateMessage(viewModel: FlavorViewModel) {
    val flavor = viewModel.selectedFlavor ?: return
    val flavorModel = viewModel.flavorModel
    val isOnlyPreinstalled = withContext(Dispatchers.IO) {
        isFlavorOnlyPreinstalled(flavorModel, flavor)
    }
    viewModel.noteLive.value = if (isOnlyPreinstalled) {
        "This flavor is part of the default app database and cannot be deleted. You can, however, adjust the suggested percentage and the steeping time. The new values will be used when creating new recipes in the future."
    } else {
        if (flavorModel.isFlavorUserOverlay(flavor)) {
            "This flavor is part of the default app database, however you made some changes to the default values (percentage and steeping time). These changes can be reverted to use the default values again, if you want."
        } else {
            // Null leaves no note for flavors that are neither kind.
            null
        }
    }
}
