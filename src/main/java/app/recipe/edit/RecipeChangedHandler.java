/*
 * Replaces the entry with the same id in the recipes list's adapter with a changed recipe, then
 * redraws only that row. requireView throws if the fragment has no view. A recipe whose id is not
 * in the list, or an adapter of another type, leaves everything unchanged.
 */
package app.recipe.edit;

import androidx.recyclerview.widget.RecyclerView;

import com.taldarel.ejuicemasterdiy.R;
import com.taldarel.ejuicemasterdiy.db.entities.EJuiceRecipe;
import com.taldarel.ejuicemasterdiy.view.recipe.RecipesListFragment;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RecipeChangedHandler extends Lambda<Unit> implements Function1<EJuiceRecipe, Unit> {
    public final RecipesListFragment $fragment;

    public RecipeChangedHandler(RecipesListFragment recipesListFragment) {
        super(1);
        this.$fragment = recipesListFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(EJuiceRecipe eJuiceRecipe) {
        replaceRecipe(eJuiceRecipe);
        return Unit.INSTANCE;
    }

    // Swaps the adapter entry with the same id for the changed recipe and refreshes that row
    public final void replaceRecipe(EJuiceRecipe changedRecipe) {
        Intrinsics.checkNotNullParameter(changedRecipe, "changedRecipe");
        RecyclerView rvRecipes = (RecyclerView) this.$fragment.requireView().findViewById(R.id.rvRecipes);
        Intrinsics.checkNotNullExpressionValue(rvRecipes, "rvRecipes");
        RecyclerView.Adapter adapter = rvRecipes.getAdapter();
        // No adapter, or any adapter other than RecipeAdapter, becomes null, so the method ends
        // quietly.
        if (!(adapter instanceof RecipeAdapter)) {
            adapter = null;
        }
        RecipeAdapter recipeAdapter = (RecipeAdapter) adapter;
        if (recipeAdapter != null) {
            Intrinsics.checkNotNullParameter(changedRecipe, "changedRecipe");
            // Linear search for the first entry whose id equals the changed recipe's id. i ends at
            // that index, or at -1 if there is none.
            Iterator it = recipeAdapter.recipes.iterator();
            int i = 0;
            while (true) {
                if (!it.hasNext()) {
                    i = -1;
                    break;
                }
                if (((EJuiceRecipe) it.next()).getId() == changedRecipe.getId()) {
                    break;
                } else {
                    i++;
                }
            }
            if (i == -1) {
                return;
            }
            // Removing and then adding at the same index keeps the list's length and the order of
            // the other entries. For example, with ids [4, 7, 9] and a changed recipe of id 7,
            // index 1 is swapped and only row 1 is rebound.
            recipeAdapter.recipes.remove(i);
            recipeAdapter.recipes.add(i, changedRecipe);
            recipeAdapter.notifyItemChanged(i);
        }
    }
}
