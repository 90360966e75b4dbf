/*
 * Hands the recipe list to the DAO's updateAll in one call, posting no event.
 */
package app.model

import com.taldarel.ejuicemasterdiy.db.entities.EJuiceRecipe

suspend fun EJuiceModel.updateAllRecipes(collection: List<EJuiceRecipe>){
        database.getRecipeDao().updateAll(collection)
}
