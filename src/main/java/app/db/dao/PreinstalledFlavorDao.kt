/*
 * Read access to preinstalled flavors by brand and name; bulk insert and delete-all are the only
 * writes.
 */
package app.db.dao

import com.taldarel.ejuicemasterdiy.db.entities.EJuicePreinstalledFlavor

/**
 * Access to the preinstalled_flavor table; PreinstalledFlavorDaoImpl implements it and
 * EJuiceDatabase.getPreinstalledFlavorDao() returns it.
 */
interface PreinstalledFlavorDao : EntityMarker {
    /**
     * Not a suspend function, so it can be read outside a coroutine.
     */
    val allFlavors: List<EJuicePreinstalledFlavor>

    suspend fun getFlavorsByBrand(brand: String?): List<EJuicePreinstalledFlavor>

    /**
     * Nullable, since the lookup may find no flavor.
     */
    suspend fun getFlavor(brand: String?, name: String?): EJuicePreinstalledFlavor?

    suspend fun findPreinstalledFlavorsByBrandAndName(brand: String?, name: String?): List<EJuicePreinstalledFlavor>

    suspend fun findPreinstalledFlavorsByName(name: String?): List<EJuicePreinstalledFlavor>

    suspend fun getAllBrands(): List<String>

    suspend fun insertPreinstalledFlavors(flavors: List<EJuicePreinstalledFlavor>)

    suspend fun deleteAllFlavors()
}
