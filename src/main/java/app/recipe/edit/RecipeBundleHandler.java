/*
 * Deletes the recipe held by the fragment's view model and reports the deletion as a one-off
 * event. The delete work runs as a coroutine on the main dispatcher inside the view model's scope.
 */
package app.recipe.edit;

import android.os.Bundle;

import com.taldarel.ejuicemasterdiy.db.entities.EJuiceRecipe;
import com.taldarel.ejuicemasterdiy.view.recipe.RecipeFragment;
import com.taldarel.ejuicemasterdiy.view.recipe.RecipeViewModel;

import androidx.lifecycle.ViewModelKt;
import app.icons.SingleEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class RecipeBundleHandler extends Lambda<Unit> implements Function1<Bundle, Unit> {
    public final RecipeFragment $holder;

    public RecipeBundleHandler(RecipeFragment recipeFragment) {
        super(1);
        this.$holder = recipeFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Bundle bundle) {
        // The bundle is handed on, but deleteRecipe never reads it.
        deleteRecipe(bundle);
        return Unit.INSTANCE;
    }

    // Launches the delete job for the current recipe and publishes it as a one-off event
    public final void deleteRecipe(Bundle bundle) {
        RecipeViewModel viewModel = this.$holder.getViewModel();
        EJuiceRecipe recipe = viewModel.recipe;
        // With no recipe loaded, no job is launched and no event is posted.
        if (recipe != null) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> RecipeDeleteJobKt.deleteRecipeFromViewModel(viewModel, recipe, continuation));
            // The event is set right after launch returns, without waiting for the job. Observers
            // may therefore see it before the deletion has finished.
            viewModel._deletedRecipe.setValue(new SingleEvent<>(recipe));
        }
    }
}
