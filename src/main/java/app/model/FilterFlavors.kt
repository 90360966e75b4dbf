package app.model

import com.taldarel.ejuicemasterdiy.model.FlavorModel

suspend fun FlavorModel.filterFlavors(brandFilter: String?, flavorFilter: String?): List<FlavorModel.Flavor> {
    // A null brand filter falls back to name-only lookup; a non-null filter also queries by brand.
    val userFlavors = brandFilter?.let { database.flavorDao().findFlavorsByBrandAndName(it, flavorFilter) }
        ?: database.flavorDao().findFlavorsByName(flavorFilter)
    val preFlavors = brandFilter?.let { database.preinstalledFlavorDao().findPreinstalledFlavorsByBrandAndName(it, flavorFilter) }
        ?: database.preinstalledFlavorDao().findPreinstalledFlavorsByName(flavorFilter)

    // User and preinstalled results come from separate tables and are merged here.
    return combineFlavors(userFlavors, preFlavors)
}
