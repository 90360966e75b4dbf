/*
 * Reports true only when a preinstalled flavor has this brand and name and no user flavor has them
 * too.
 */
package app.model

import com.taldarel.ejuicemasterdiy.model.FlavorModel

suspend fun isFlavorOnlyPreinstalled(model: FlavorModel, flavor: FlavorModel.Flavor): Boolean {
    val preinstalled = model.database.getPreinstalledFlavorDao().getFlavor(flavor.brand, flavor.name)
    return if (preinstalled == null) false else {
        val userFlavor = model.database.getFlavorDao().findFlavorByBrandAndName(flavor.brand, flavor.name)
        userFlavor == null
    }
}
