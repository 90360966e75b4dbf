/*
 * Lists recipes in the given category, passing the query twice to the DAO.
 */
package app.model

import com.taldarel.ejuicemasterdiy.db.entities.EJuiceRecipe

suspend fun filterRecipesByCategory(model: EJuiceModel, query: String?, categoryId: Long): List<EJuiceRecipe> {
    return model.database.getRecipeDao().list(query, query, categoryId)
}
