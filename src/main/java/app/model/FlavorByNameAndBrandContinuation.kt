/*
 * Finds a flavor by name and brand, checking the user's flavors first and the preinstalled ones
 * only when no user flavor matches; returns null if neither matches.
 */
package app.model

import com.taldarel.ejuicemasterdiy.model.FlavorModel

internal suspend fun FlavorModel.getFlavorByNameAndBrand(name: String, brand: String?): FlavorModel.Flavor? {
    database.getFlavorDao().findFlavorByBrandAndName(name, brand)?.let {
        return fromUserFlavor(it)
    }
    return database.getPreinstalledFlavorDao().getFlavor(name, brand)?.let {
        fromPreinstalled(it)
    }
}
