/*
 * Returns a category's recipes from the recipe DAO, ordered by descending id.
 */
package app.model

suspend fun recipesByMostRecent(model: EJuiceModel, categoryId: Long) =
    model.database.getRecipeDao().getRecipesCatOrderIdDesc(categoryId)
