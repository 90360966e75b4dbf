package app.recipe.callbacks;

/**
 * View of RecipeSavePresenter; saveRecipe closes the dialog once the recipe is stored.
 */
public interface ShareCallback {
    void saveRecipe();
}
