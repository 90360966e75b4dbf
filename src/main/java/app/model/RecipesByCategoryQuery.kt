/*
 * Returns one category's recipes, as the recipe DAO's getByCategoryId lists them.
 */
package app.model

import com.taldarel.ejuicemasterdiy.db.entities.EJuiceRecipe

suspend fun EJuiceModel.getRecipesInCategoryBySortOrder(categoryId:Long):List<EJuiceRecipe>{
   return database.getRecipeDao().getByCategoryId(categoryId)
}
