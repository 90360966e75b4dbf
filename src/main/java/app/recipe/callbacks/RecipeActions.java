/*
 * Actions a recipe list can request: open a recipe or a category, show and remove recipes, confirm
 * a deletion, and re-sort the recipes of a category given by its id.
 */
package app.recipe.callbacks;

import com.taldarel.ejuicemasterdiy.db.entities.EJuiceCategory;
import com.taldarel.ejuicemasterdiy.db.entities.EJuiceRecipe;
import com.taldarel.ejuicemasterdiy.db.entities.RecipesSortingCriteria;

import java.util.List;

public interface RecipeActions {

	void openRecipe(EJuiceRecipe recipe);

	void openCategory(EJuiceCategory category);

	void showRecipes(List<EJuiceRecipe> recipes);

	void setRecipesListNumber(int position);

	void removeRecipe(EJuiceRecipe recipe);

	void onSortingCriteriaChanged(RecipesSortingCriteria sortingBy, long categoryId);

	void confirmDelete(EJuiceRecipe selectedRecipe);
}
