/*
 * Builds a flavor from the form fields, with nicotine split into a whole part and hundredths, and
 * stores it on the IO dispatcher. Once the insert has finished, it posts the flavor on flavorRelay
 * wrapped in a SingleEvent.
 */
package app.catalog.ui

import app.icons.SingleEvent
import app.model.addNewFlavor
import com.taldarel.ejuicemasterdiy.model.FlavorModel
import com.taldarel.ejuicemasterdiy.view.flavorcatalog.NewFlavorViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.math.BigDecimal

suspend fun createFlavor(viewModel: NewFlavorViewModel) {
    // toInt truncates, so a nicotine of 3.75 gives 3 here and 75 below; digits past the hundredths
    // are dropped.
    val nicotineInt = viewModel.nicotine.toInt()
    // Fractional part expressed in hundredths
    val nicotineDecimal =
        BigDecimal(viewModel.nicotine.toString()).remainder(BigDecimal.ONE).multiply(BigDecimal(100)).toInt()
    val newFlavor = FlavorModel.Flavor(
        viewModel.flavorName,
        viewModel.brandName,
        0,
        100,
        nicotineInt,
        nicotineDecimal,
        viewModel.steepTime
    )
    withContext(Dispatchers.IO) {
        viewModel.flavorModel.addNewFlavor(newFlavor)
    }
    viewModel.flavorRelay.value = SingleEvent(newFlavor)
}
