/*
 * Returns the saved flavors by merging all user flavors with all preinstalled flavors through
 * combineFlavors.
 */
package app.model

import com.taldarel.ejuicemasterdiy.model.FlavorModel

internal suspend fun FlavorModel.getSavedFlavors(): MutableList<FlavorModel.Flavor> {

    val userFlavors = database.getFlavorDao().allFlavors
    val preinstalledFlavors = database.getPreinstalledFlavorDao().allFlavors
    return FlavorModel.combineFlavors(this, userFlavors, preinstalledFlavors)
}
