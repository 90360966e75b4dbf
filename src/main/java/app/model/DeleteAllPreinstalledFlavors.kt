/*
 * Calls delete-all on the preinstalled flavor DAO only; the user flavor DAO is not touched.
 */
package app.model

import com.taldarel.ejuicemasterdiy.model.FlavorModel

suspend fun FlavorModel.deleteAllPreinstalledFlavors() {
    database.getPreinstalledFlavorDao().deleteAllFlavors()
}
