/*
 * Suspending queries over recipes, most scoped to one category id, with several fixed orderings of
 * a category's recipes. It also covers inserts, updates and deletes, one at a time or in bulk.
 */
package app.db.dao

import com.taldarel.ejuicemasterdiy.db.entities.EJuiceRecipe

/**
 * Access to the recipe table; RecipeDaoImpl implements it and EJuiceDatabase.getRecipeDao() returns it.
 */
interface RecipeDao : Dao {
    suspend fun loadAll(): List<EJuiceRecipe>

    suspend fun loadByCategory(categoryId: Long): List<EJuiceRecipe>

    suspend fun getByCategoryId(categoryId: Long): List<EJuiceRecipe>

    suspend fun getRecipesCatOrderNic(categoryId: Long): List<EJuiceRecipe>

    suspend fun getRecipesCatOrderIdDesc(categoryId: Long): List<EJuiceRecipe>

    suspend fun getRecipesSortedByNicotine(categoryId: Long): List<EJuiceRecipe>

    suspend fun getRecipesSortedByVg(categoryId: Long): List<EJuiceRecipe>

    suspend fun getRecipesSortedByPg(categoryId: Long): List<EJuiceRecipe>

    suspend fun list(name: String?, note: String?): List<EJuiceRecipe>

    /**
     * An overload of list with a category id; callers choose it by passing the id or not.
     */
    suspend fun list(name: String?, note: String?, categoryId: Long): List<EJuiceRecipe>

    /**
     * Returns a Long, unlike update and delete, which return nothing.
     */
    suspend fun insert(recipe: EJuiceRecipe): Long

    suspend fun insertAll(recipes: List<EJuiceRecipe>): List<Long>

    suspend fun update(recipe: EJuiceRecipe)

    suspend fun updateAll(recipes: List<EJuiceRecipe>)

    suspend fun delete(recipe: EJuiceRecipe)

    suspend fun deleteAll()
}
