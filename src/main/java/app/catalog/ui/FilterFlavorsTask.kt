package app.catalog.ui

import app.model.filterFlavors
import com.taldarel.ejuicemasterdiy.view.flavorcatalog.FlavorsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun filterFlavors(viewModel: FlavorsViewModel) {
    // The filter values are captured before switching to the IO dispatcher. flavorQuery carries the
    // brand the screen was opened for (null in the picker) and brandQuery the typed search text.
    val flavorModel = viewModel.flavorModel
    val flavorQuery = viewModel.flavorQuery
    val brandQuery = viewModel.brandQuery
    val flavors = withContext(Dispatchers.IO) {
        flavorModel.filterFlavors(brandFilter = flavorQuery, flavorFilter = brandQuery)
    }
    // Written after returning from IO, so the relay is set on the caller's dispatcher.
    viewModel.flavorsRelay.value = flavors
}
