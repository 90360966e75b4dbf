/*
 * When a result bundle arrives, notifies the list screen through its companion that a recipe
 * changed, then clears the screen's selected recipe. The bundle is ignored.
 */
package app.recipe.edit;

import android.os.Bundle;

import com.taldarel.ejuicemasterdiy.view.recipe.RecipesListFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RecipesListRefreshHandler extends Lambda<Unit> implements Function1<Bundle, Unit> {
    public final RecipesListFragment callback;

    public RecipesListRefreshHandler(RecipesListFragment refreshCallback) {
        super(1);
        this.callback = refreshCallback;
    }

    @Override
    public Unit invoke(Bundle bundle) {
        RecipesListFragment.Companion.notifyRecipeChanged(this.callback);
        this.callback.selectedRecipe = null;
        return Unit.INSTANCE;
    }
}
