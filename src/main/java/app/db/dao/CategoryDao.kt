/*
 * Suspending operations on stored categories, from bulk load and lookup to create, update and
 * delete; each must be called from a coroutine or another suspend function.
 */
package app.db.dao

import com.taldarel.ejuicemasterdiy.db.entities.EJuiceCategory

/**
 * Access to the category table; CategoryDaoImpl implements it and EJuiceDatabase.getCategoryDao() returns it.
 */
interface CategoryDao : ShoppingListDaoCallback {
    suspend fun loadAll(): List<EJuiceCategory>

    /**
     * Declared non-null, so callers get a category and never a null to test.
     */
    suspend fun getCategoryById(categoryId: Long): EJuiceCategory

    suspend fun getNonEmptyCategories(): List<EJuiceCategory>

    suspend fun create(category: EJuiceCategory): Long

    suspend fun insertAll(categories: List<EJuiceCategory>)

    suspend fun update(category: EJuiceCategory)

    suspend fun updateAll(categories: List<EJuiceCategory>)

    suspend fun delete(category: EJuiceCategory)

    suspend fun deleteAll()
}
