package app.catalog.ui

import com.taldarel.ejuicemasterdiy.view.flavorcatalog.FlavorViewModel
import java.math.BigDecimal

class SetSuggestedPercentageJob(
    private val viewModel: FlavorViewModel,
    private val suggestedPercentage: Float
) {

    /**
     * Updates the default percentage for the selected flavor.
     *
     * Writes the integer part and the first two decimal digits of the suggested percentage
     * into the current flavor, updates the database, and refreshes the inventory and
     * shopping list.
     */
    suspend fun run() {
        val thisFlavor = viewModel.selectedFlavor ?: return

        // toInt truncates toward zero, e.g. 2.75 gives 2.
        val integerPart = suggestedPercentage.toInt()
        // Going through toString avoids float binary error: 2.75 gives remainder 0.75, times 100
        // is 75. Digits past the second are truncated, so 1.005 gives 0.
        var decimalPart = BigDecimal(suggestedPercentage.toString())
            .remainder(BigDecimal.ONE) // take fractional part
            .multiply(BigDecimal(100)) // move two decimal digits to integer
            .toInt()

        thisFlavor.percentage = integerPart
        thisFlavor.percentageDecimals = decimalPart
        viewModel.flavorModel.updateFlavor(thisFlavor)
        
        FlavorViewModel.refreshInventory(viewModel)
        FlavorViewModel.refreshShoppingList(viewModel)
    }
}
