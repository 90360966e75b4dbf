/*
 * Reacts to a result bundle without reading it. It notifies the list screen of a recipe change
 * through its companion and then clears the screen's selected recipe.
 */
package app.recipe.edit;

import android.os.Bundle;

import com.taldarel.ejuicemasterdiy.view.recipe.RecipesListFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RecipesListReloadHandler extends Lambda<Unit> implements Function1<Bundle, Unit> {
    public final RecipesListFragment callback;

    public RecipesListReloadHandler(RecipesListFragment reloadCallback) {
        super(1);
        this.callback = reloadCallback;
    }

    @Override
    public Unit invoke(Bundle bundle) {
        RecipesListFragment.Companion.notifyRecipeChanged(this.callback);
        this.callback.selectedRecipe = null;
        return Unit.INSTANCE;
    }
}
