/*
 * Sample data for development builds: a fixed list of six recipe categories and a coroutine-style
 * method that builds five example recipes and hands them to EJuiceModel in a single addAllRecipes
 * call. seedRecipes follows Kotlin's compiled suspend-function shape, taking a Continuation and
 * returning either the suspension marker or Unit. It inserts only recipes, not categories; the
 * recipes' second constructor argument, 2L or 1L, lines up with the Dessert and Fruit ids in
 * defaultCategories. Each call builds new recipe and flavor objects, so calling it twice adds the
 * same recipes twice.
 */
package app.development;

import com.taldarel.ejuicemasterdiy.db.entities.EJuiceCategory;
import com.taldarel.ejuicemasterdiy.db.entities.EJuiceRecipe;
import com.taldarel.ejuicemasterdiy.model.FlavorModel;

import app.model.EJuiceModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public final class DefaultRecipeSeeder {
    /**
     * Built once when the class loads. Ids run 1 to 6, and Fruit is the only entry whose boolean
     * argument is false; every entry sorts its recipes by name.
     */
    public static final List<EJuiceCategory> defaultCategories = kotlin.collections.CollectionsKt
            .listOf(new EJuiceCategory[]{
                new EJuiceCategory(1L, "Fruit", 0, 1, false,
                        com.taldarel.ejuicemasterdiy.db.entities.RecipesSortingCriteria.SORT_BY_NAME),
                new EJuiceCategory(2L, "Dessert", 1, 2, true,
                        com.taldarel.ejuicemasterdiy.db.entities.RecipesSortingCriteria.SORT_BY_NAME),
                new EJuiceCategory(3L, "Breakfast", 2, 3, true,
                        com.taldarel.ejuicemasterdiy.db.entities.RecipesSortingCriteria.SORT_BY_NAME),
                new EJuiceCategory(4L, "Drinks", 3, 4, true,
                        com.taldarel.ejuicemasterdiy.db.entities.RecipesSortingCriteria.SORT_BY_NAME),
                new EJuiceCategory(5L, "Minty", 4, 7, true,
                        com.taldarel.ejuicemasterdiy.db.entities.RecipesSortingCriteria.SORT_BY_NAME),
                new EJuiceCategory(6L, "Experimental", 5, 11, true,
                        com.taldarel.ejuicemasterdiy.db.entities.RecipesSortingCriteria.SORT_BY_NAME),
            });

    /**
     * Called from Java, this must be given the caller's Continuation, which is passed straight on
     * to addAllRecipes so that a suspension there resumes the caller.
     */
    public static final Object seedRecipes(EJuiceModel model, kotlin.coroutines.Continuation<? super Unit> continuation) {
        // A fresh list on each call; the recipes' flavor lists come from mutableListOf, so later
        // code may change them.
        ArrayList<EJuiceRecipe> recipes = new ArrayList<>();

        // Example 1: Vanilla Cookie (Dessert)
        recipes.add(new EJuiceRecipe(
            0L, 2L, 0, "Vanilla Cookie", "", 70.0F, 30.0F, 18.0F, 70.0F, 30.0F, 6.0F, 60.0F, 7,
            kotlin.collections.CollectionsKt.mutableListOf(new FlavorModel.Flavor[]{
                new FlavorModel.Flavor("Sugar Cookie", "Capella", 0, 100, 8, 0, null, null),
                new FlavorModel.Flavor("Vanilla Custard", "Capella", 0, 100, 4, 0, null, null),
                new FlavorModel.Flavor("Sucralose Sweetener", "", 0, 100, 1, 5, null, null)
            })
        ));

        // Example 2: Thai Coconut Ice Cream (Dessert)
        recipes.add(new EJuiceRecipe(
            0L, 2L, 0, "Thai Coconut Ice Cream", "", 70.0F, 30.0F, 18.0F, 70.0F, 30.0F, 12.0F, 60.0F, 10,
            kotlin.collections.CollectionsKt.mutableListOf(new FlavorModel.Flavor[]{
                new FlavorModel.Flavor("Caramel", "Flavor Art", 0, 100, 1, 25, null, null),
                new FlavorModel.Flavor("Coconut", "Flavor Art", 0, 100, 1, 0, null, null),
                new FlavorModel.Flavor("Vanilla Bean Ice Cream", "The Perfumer\u2019s Apprentice", 0, 100, 4, 0, null, null)
            })
        ));

        // Example 3: Strawberry Fog (Fruit)
        recipes.add(new EJuiceRecipe(
            0L, 1L, 0, "Strawberry Fog", "", 100.0F, 0.0F, 36.0F, 80.0F, 20.0F, 6.0F, 60.0F, 4,
            kotlin.collections.CollectionsKt.mutableListOf(new FlavorModel.Flavor[]{
                new FlavorModel.Flavor("Bavarian Cream", "The Perfumer\u2019s Apprentice", 0, 100, 3, 0, null, null),
                new FlavorModel.Flavor("Cheesecake (Graham Crust)", "The Perfumer\u2019s Apprentice", 0, 100, 5, 0, null, null),
                new FlavorModel.Flavor("Strawberry (Ripe)", "The Perfumer\u2019s Apprentice", 0, 100, 10, 0, null, null),
                new FlavorModel.Flavor("Vanilla Custard", "The Perfumer\u2019s Apprentice", 0, 100, 2, 0, null, null)
            })
        ));

        // Example 4: Kanzilon (Fruit)
        recipes.add(new EJuiceRecipe(
            0L, 1L, 0, "Kanzilon", "", 70.0F, 30.0F, 18.0F, 70.0F, 30.0F, 6.0F, 60.0F, 2,
            kotlin.collections.CollectionsKt.mutableListOf(new FlavorModel.Flavor[]{
                new FlavorModel.Flavor("Kiwi", "Capella", 0, 100, 5, 0, null, null),
                new FlavorModel.Flavor("Strawberry (Ripe)", "The Perfumer\u2019s Apprentice", 0, 100, 6, 0, null, null),
                new FlavorModel.Flavor("Sucralose Sweetener", "", 0, 100, 3, 0, null, null),
                new FlavorModel.Flavor("Watermelon (Red Summer)", "Flavor Art", 0, 100, 4, 0, null, null)
            })
        ));

        // Example 5: Mango & Peach (Fruit)
        recipes.add(new EJuiceRecipe(
            0L, 1L, 0, "Mango & Peach", "", 70.0F, 30.0F, 18.0F, 70.0F, 30.0F, 6.0F, 60.0F, 2,
            kotlin.collections.CollectionsKt.mutableListOf(new FlavorModel.Flavor[]{
                new FlavorModel.Flavor("Mango", "Capella", 0, 100, 5, 0, null, null),
                new FlavorModel.Flavor("Peaches and Cream", "Capella", 0, 100, 8, 0, null, null),
                new FlavorModel.Flavor("Sucralose Sweetener", "", 0, 100, 2, 5, null, null)
            })
        ));

        // All five recipes go to the model in one call, so the model decides how they are stored.
        Object result = model.addAllRecipes(recipes, continuation);
        // If addAllRecipes suspended, returning the same marker suspends this caller too; the
        // result is delivered later through the continuation.
        if (result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) return result;
        // When addAllRecipes finishes without suspending, its return value is dropped and Unit
        // signals completion.
        return Unit.INSTANCE;
    }
}
