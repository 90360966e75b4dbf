/*
 * Deletes the recipe the list screen has marked as selected once a result bundle arrives, then
 * clears that selection. Only the arrival of the bundle matters, since its contents are never
 * read.
 */
package app.recipe.edit;

import android.os.Bundle;

import com.taldarel.ejuicemasterdiy.db.entities.EJuiceRecipe;
import com.taldarel.ejuicemasterdiy.view.recipe.RecipesListFragment;

import java.util.Objects;

import app.presentation.CategoryPresenter;
import app.presentation.RecipeDeleteCoroutineKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PendingRecipeConsumer extends Lambda<Unit> implements Function1<Bundle, Unit> {
    public final RecipesListFragment callback;

    public PendingRecipeConsumer(RecipesListFragment pendingRecipeCallback) {
        super(1);
        this.callback = pendingRecipeCallback;
    }

    @Override
    public Unit invoke(Bundle bundle) {
        RecipesListFragment fragment = this.callback;
        EJuiceRecipe eJuiceRecipe = fragment.selectedRecipe;
        // With no selected recipe nothing is deleted, but the selection is still cleared below.
        if (eJuiceRecipe != null) {
            CategoryPresenter presenter = fragment.getPresenter();
            Objects.requireNonNull(presenter);
            Intrinsics.checkNotNullParameter(eJuiceRecipe, "recipe");
            // The lambda captures the recipe before the field is nulled. The delete runs as a
            // coroutine in the presenter's scope, so this call returns before the deletion
            // finishes.
            BuildersKt.launch(presenter.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> RecipeDeleteCoroutineKt.deleteRecipeConfirmed(scope, presenter, eJuiceRecipe, continuation));
        }
        this.callback.selectedRecipe = null;
        return Unit.INSTANCE;
    }
}
