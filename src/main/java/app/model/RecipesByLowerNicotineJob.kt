/*
 * Returns a category's recipes from the recipe DAO, ordered by nicotine.
 */
package app.model

suspend fun recipesByLowerNicotine(model: EJuiceModel, categoryId: Long) =
    model.database.getRecipeDao().getRecipesCatOrderNic(categoryId)
