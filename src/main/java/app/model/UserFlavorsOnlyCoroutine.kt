/*
 * Lists only user flavors from the database, each converted into a FlavorModel flavor.
 */
package app.model

import com.taldarel.ejuicemasterdiy.model.FlavorModel

suspend fun userFlavorsOnly(model: FlavorModel): List<FlavorModel.Flavor> {
    val raw = model.database.getFlavorDao().list()
    return raw.map { model.fromUserFlavor(it) }
}
