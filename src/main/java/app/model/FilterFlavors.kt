/*
 * Runs the same brand and name filters against both user and preinstalled flavors, then merges the
 * two lists with combineFlavors.
 */
package app.model

import com.taldarel.ejuicemasterdiy.model.FlavorModel

suspend fun FlavorModel.filterFlavors(brandFilter: String?, flavorFilter: String?): List<FlavorModel.Flavor> {
    // A null brandFilter skips the let, so the elvis falls back to a name-only query; flavorFilter
    // is passed on unchanged, even when null.
    val userFlavors = brandFilter?.let { database.getFlavorDao().findFlavorsByBrandAndName(it, flavorFilter) }
        ?: database.getFlavorDao().findFlavorsByName(flavorFilter)
    val preFlavors = brandFilter?.let { database.getPreinstalledFlavorDao().findPreinstalledFlavorsByBrandAndName(it, flavorFilter) }
        ?: database.getPreinstalledFlavorDao().findPreinstalledFlavorsByName(flavorFilter)

    return FlavorModel.combineFlavors(this, userFlavors, preFlavors)
}
