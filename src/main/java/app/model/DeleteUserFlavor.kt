/*
 * Finds the stored user flavor with the same brand and name and deletes that row; if none matches,
 * nothing is deleted.
 */
package app.model

import com.taldarel.ejuicemasterdiy.model.FlavorModel

suspend fun FlavorModel.deleteUserFlavor(flavor: FlavorModel.Flavor) {
    database.getFlavorDao().findFlavorByBrandAndName(flavor.brand, flavor.name)
        ?.run {
            database.getFlavorDao().deleteFlavor(this)
        }
}
