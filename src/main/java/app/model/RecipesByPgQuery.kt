package app.model

import app.db.dao.RecipeDao
import com.taldarel.ejuicemasterdiy.db.entities.EJuiceRecipe

/**
 * This class is responsible for obtaining the recipes of a category sorted by
 * descending PG percentage.
 */
class RecipesByPgQuery (private val model: EJuiceModel, private val categoryId: Long) {
    suspend fun execute(): List<EJuiceRecipe> {
        // Results are limited to the category given by categoryId; the cast fails on a
        // non-RecipeDao result.
        return (model.database.getRecipeDao() as RecipeDao).getRecipesSortedByPg(categoryId)
    }
}
