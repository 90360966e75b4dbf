/*
 * Binds the recipe-actions view once the categories for a recipe have loaded. The list goes to
 * that view together with the screen's recipe and the screen itself. If the screen has no root
 * view yet, or that view has no actions component, the call returns without doing anything.
 */
package app.recipe.edit;

import android.view.View;

import com.taldarel.ejuicemasterdiy.R;
import com.taldarel.ejuicemasterdiy.db.entities.EJuiceCategory;
import com.taldarel.ejuicemasterdiy.db.entities.EJuiceRecipe;
import com.taldarel.ejuicemasterdiy.view.component.RecipeActionsView;
import com.taldarel.ejuicemasterdiy.view.recipe.RecipeActionsFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CategoriesReadyHandler extends Lambda<Unit> implements Function1<List<? extends EJuiceCategory>, Unit> {
    /**
     * Screen read on each call: its root view holds the actions view and its recipe field supplies
     * the recipe to bind.
     */
    public final RecipeActionsFragment callback;

    public CategoriesReadyHandler(RecipeActionsFragment categoriesCallback) {
        super(1);
        this.callback = categoriesCallback;
    }

    @Override
    public Unit invoke(List<? extends EJuiceCategory> list) {
        Intrinsics.checkNotNullParameter(list, "categories");
        View view = this.callback.rootView;
        if (view != null) {
            RecipeActionsView recipeActionsView = (RecipeActionsView) view.findViewById(R.id.recipeActionsView);
            if (recipeActionsView != null) {
                RecipeActionsFragment recipeActionsFragment = this.callback;
                EJuiceRecipe eJuiceRecipe = recipeActionsFragment.recipe;
                // A null recipe means the screen's property was never assigned; the helper throws,
                // so the throw null after it is never reached.
                if (eJuiceRecipe != null) {
                    recipeActionsView.bind(eJuiceRecipe, recipeActionsFragment, (List<EJuiceCategory>) list);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("recipe");
                    throw null;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
