/*
 * Lists recipes for the query, passed twice to the DAO.
 */
package app.model

import com.taldarel.ejuicemasterdiy.db.entities.EJuiceRecipe

suspend fun filterRecipes(model: EJuiceModel, query: String?): List<EJuiceRecipe> {
    return model.database.getRecipeDao().list(query, query)
}
