package app.recipe.callbacks;

import com.taldarel.ejuicemasterdiy.db.entities.EJuiceCategory;
import com.taldarel.ejuicemasterdiy.db.entities.EJuiceRecipe;
import com.taldarel.ejuicemasterdiy.db.entities.RecipesSortingCriteria;

import java.util.List;

/**
 * Events raised by the recipe list; an implementer must handle all seven, since none has a default
 * body.
 */
public interface RecipeActions {

	void onRecipeOpened(EJuiceRecipe recipe);

	void onCategorySelected(EJuiceCategory category);

	void onRecipesLoaded(List<EJuiceRecipe> recipes);

	void onPositionChanged(int position);

	void onRecipeDeleted(EJuiceRecipe recipe);

	/**
	 * Carries the category id along with the criteria, so the sort applies to the recipes of that
	 * category.
	 */
	void onRecipesSorted(RecipesSortingCriteria sortingBy, long categoryId);

	void onRecipeFavourited(EJuiceRecipe selectedRecipe);
}
