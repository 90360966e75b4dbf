/*
 * Merges brand names from both flavor DAOs; union drops duplicates, and sorted returns them in
 * natural string order.
 */
package app.model

import com.taldarel.ejuicemasterdiy.model.FlavorModel

suspend fun FlavorModel.getAllBrandsSorted(): List<String> =
    database.getPreinstalledFlavorDao().getAllBrands()
        .union(database.getFlavorDao().getAllBrands())
        .sorted()
