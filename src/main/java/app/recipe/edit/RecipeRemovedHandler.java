/*
 * Forwards a removed recipe to the recipes list fragment's removeRecipe after a null check. The
 * fragment is the only state it holds.
 */
package app.recipe.edit;

import com.taldarel.ejuicemasterdiy.db.entities.EJuiceRecipe;
import com.taldarel.ejuicemasterdiy.view.recipe.RecipesListFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RecipeRemovedHandler extends Lambda<Unit> implements Function1<EJuiceRecipe, Unit> {
    public final RecipesListFragment $fragment;

    public RecipeRemovedHandler(RecipesListFragment recipesListFragment) {
        super(1);
        this.$fragment = recipesListFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(EJuiceRecipe eJuiceRecipe) {
        removeRecipe(eJuiceRecipe);
        return Unit.INSTANCE;
    }

    public final void removeRecipe(EJuiceRecipe removedRecipe) {
        Intrinsics.checkNotNullParameter(removedRecipe, "removedRecipe");
        // All changes to the list and adapter happen in the fragment. This class adds no logic of
        // its own.
        this.$fragment.removeRecipe(removedRecipe);
    }
}
