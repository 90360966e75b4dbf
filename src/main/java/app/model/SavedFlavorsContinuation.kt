package app.model

import com.taldarel.ejuicemasterdiy.model.FlavorModel

/**
 * Merges user and preinstalled flavors via combineFlavors, which decides the order and duplicates.
 */
internal suspend fun FlavorModel.getSavedFlavors(): MutableList<FlavorModel.Flavor> {

    val userFlavors = database.flavorDao().allFlavors
    val preinstalledFlavors = database.preinstalledFlavorDao().allFlavors
    return combineFlavors(userFlavors, preinstalledFlavors)
}
