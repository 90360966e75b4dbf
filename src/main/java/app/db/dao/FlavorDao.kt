/*
 * Suspending queries and writes over the user's flavors by brand and name, plus a brand list.
 */
package app.db.dao

import com.taldarel.ejuicemasterdiy.db.entities.EJuiceUserFlavor

/**
 * Access to the flavor table (the user's own flavors); FlavorDaoImpl implements it and
 * EJuiceDatabase.getFlavorDao() returns it.
 */
interface FlavorDao : DaoMarker {
    /**
     * A plain property rather than a suspend function, so it can be read outside a coroutine.
     */
    val allFlavors: List<EJuiceUserFlavor>

    suspend fun list(): List<EJuiceUserFlavor>

    suspend fun getFlavorsByBrand(brand: String?): List<EJuiceUserFlavor>

    /**
     * The result is nullable, unlike the list form; brand and name may also be null.
     */
    suspend fun findFlavorByBrandAndName(brand: String?, name: String?): EJuiceUserFlavor?

    suspend fun findFlavorsByBrandAndName(brand: String?, name: String?): List<EJuiceUserFlavor>

    suspend fun findFlavorsByName(name: String?): List<EJuiceUserFlavor>

    suspend fun getAllBrands(): List<String>

    suspend fun insert(flavor: EJuiceUserFlavor): Long

    suspend fun insertFlavor(flavor: EJuiceUserFlavor): Long

    suspend fun update(flavor: EJuiceUserFlavor)

    suspend fun deleteFlavor(flavor: EJuiceUserFlavor)

    suspend fun deleteAll()
}
