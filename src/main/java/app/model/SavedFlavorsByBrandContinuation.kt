/*
 * Lists the saved flavors of one brand by reading the user and preinstalled flavors for that brand
 * and merging them with combineFlavors.
 */
package app.model

import com.taldarel.ejuicemasterdiy.model.FlavorModel

internal suspend fun FlavorModel.getSavedFlavorsByBrand(brand: String?): MutableList<FlavorModel.Flavor> {
    val userFlavors = database.getFlavorDao().getFlavorsByBrand(brand)
    val preinstalledFlavors = database.getPreinstalledFlavorDao().getFlavorsByBrand(brand)
    return FlavorModel.combineFlavors(this, userFlavors, preinstalledFlavors)
}
