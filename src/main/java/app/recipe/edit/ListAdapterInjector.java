/*
 * Declares a single method that receives a SaveRecipeDialog to inject into.
 */
package app.recipe.edit;

public interface ListAdapterInjector {
    void inject(SaveRecipeDialog saveRecipeDialog);
}
