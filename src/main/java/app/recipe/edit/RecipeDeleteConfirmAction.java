/*
 * A Kotlin one-argument function object that holds the recipes list fragment. Invoking it with a
 * recipe fetches that fragment's presenter and hands the recipe straight to the presenter view's
 * confirmDelete, then returns Unit.
 */
package app.recipe.edit;

import com.taldarel.ejuicemasterdiy.db.entities.EJuiceRecipe;
import com.taldarel.ejuicemasterdiy.view.recipe.RecipesListFragment;

import java.util.Objects;

import app.presentation.CategoryPresenter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Asks the presenter's view to confirm deleting the chosen recipe.
 */
public final class RecipeDeleteConfirmAction extends Lambda<Unit> implements Function1<EJuiceRecipe, Unit> {
    public final RecipesListFragment callback;

    public RecipeDeleteConfirmAction(RecipesListFragment recipeDeleteCallback) {
        // Arity 1 for the Kotlin Lambda base, matching Function1.
        super(1);
        this.callback = recipeDeleteCallback;
    }

    @Override
    public Unit invoke(EJuiceRecipe eJuiceRecipe) {
        // A null recipe throws here, before the presenter is read.
        Intrinsics.checkNotNullParameter(eJuiceRecipe, "recipe");
        CategoryPresenter presenter = this.callback.getPresenter();
        // Fails fast with a NullPointerException when the fragment has no presenter, before the
        // view is reached.
        Objects.requireNonNull(presenter);
        Intrinsics.checkNotNullParameter(eJuiceRecipe, "recipe");
        // Goes through the presenter's view field straight away, not through a coroutine.
        presenter.view.confirmDelete(eJuiceRecipe);
        // Function1 with a Unit result needs a value back, so the Unit singleton is returned.
        return Unit.INSTANCE;
    }
}
