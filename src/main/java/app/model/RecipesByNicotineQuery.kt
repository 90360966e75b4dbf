package app.model

import app.db.dao.RecipeDao
import com.taldarel.ejuicemasterdiy.db.entities.EJuiceRecipe

/**
 * This class is responsible for obtaining the recipes of a category sorted by
 * descending nicotine strength.
 */
class RecipesByNicotineQuery (private val model: EJuiceModel, private val categoryId: Long) {
    suspend fun execute(): List<EJuiceRecipe> {
        // The cast to RecipeDao throws ClassCastException if recipeDao() returns something that is
        // not a RecipeDao.
        return (model.database.getRecipeDao() as RecipeDao).getRecipesSortedByNicotine(categoryId)
    }
}
