/*
 * Applies a newly chosen recipe sort order. The list screen's done control is shown only for
 * manual sorting. The presenter's sort-criteria update is then launched as a coroutine in its own
 * scope.
 */
package app.recipe.edit;

import com.taldarel.ejuicemasterdiy.db.entities.RecipesSortingCriteria;
import com.taldarel.ejuicemasterdiy.view.recipe.RecipesListFragment;

import java.util.Objects;

import app.presentation.CategoryPresenter;
import app.presentation.UpdateRecipesSortCriteriaCoroutineKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SortingCriteriaChangeHandler extends Lambda<Unit> implements Function1<RecipesSortingCriteria, Unit> {
    public final RecipesListFragment callback;

    public SortingCriteriaChangeHandler(RecipesListFragment sortingCriteriaCallback) {
        super(1);
        this.callback = sortingCriteriaCallback;
    }

    @Override
    public Unit invoke(RecipesSortingCriteria recipesSortingCriteria) {
        Intrinsics.checkNotNullParameter(recipesSortingCriteria, "criteria");
        // For example, SORT_MANUAL gives setShowDone(true), while any other criteria gives false.
        this.callback.setShowDone(recipesSortingCriteria == RecipesSortingCriteria.SORT_MANUAL);
        CategoryPresenter presenter = this.callback.getPresenter();
        Objects.requireNonNull(presenter);
        Intrinsics.checkNotNullParameter(recipesSortingCriteria, "mode");
        // Launched and not awaited, so this returns at once; the flag above is already set when
        // the update starts.
        BuildersKt.launch(presenter.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> UpdateRecipesSortCriteriaCoroutineKt.updateRecipesSortCriteria(scope, presenter, recipesSortingCriteria, continuation));
        return Unit.INSTANCE;
    }
}
