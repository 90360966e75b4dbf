/*
 * Reports true only when a user flavor has this brand and name and no preinstalled flavor has them
 * too.
 */
package app.model

import com.taldarel.ejuicemasterdiy.model.FlavorModel

suspend fun isFlavorOnlyUser(model: FlavorModel, flavor: FlavorModel.Flavor): Boolean {
    val preinstalled = model.database.getPreinstalledFlavorDao().getFlavor(flavor.brand, flavor.name)
    return if (preinstalled != null) false else {
        val userFlavor = model.database.getFlavorDao().findFlavorByBrandAndName(flavor.brand, flavor.name)
        userFlavor != null
    }
}
