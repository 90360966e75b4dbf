/*
 * Passes a list of categories to the RecipeActionsView in the fragment's layout, together with the
 * recipe from the fragment's navigation arguments and the fragment itself. If the view is missing,
 * the list is dropped.
 */
package app.recipe.edit;

import android.view.View;

import com.taldarel.ejuicemasterdiy.R;
import com.taldarel.ejuicemasterdiy.db.entities.EJuiceCategory;
import com.taldarel.ejuicemasterdiy.view.component.RecipeActionsView;
import com.taldarel.ejuicemasterdiy.view.recipe.RecipeFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CategoriesHandler extends Lambda<Unit> implements Function1<List<? extends EJuiceCategory>, Unit> {
    /**
     * The fragment whose view and arguments are read again on each call, not captured once.
     */
    public final RecipeFragment $holder;

    public CategoriesHandler(RecipeFragment recipeFragment) {
        super(1);
        this.$holder = recipeFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(List<? extends EJuiceCategory> list) {
        // The cast only narrows the wildcard element type. The same list object is passed on.
        bindCategories((List<EJuiceCategory>) list);
        return Unit.INSTANCE;
    }

    public final void bindCategories(List<EJuiceCategory> categories) {
        RecipeActionsView recipeActionsView;
        Intrinsics.checkNotNullParameter(categories, "categories");
        View view = this.$holder.getView();
        // Does nothing when the fragment has no view or its layout has no recipeActionsView, so a
        // call outside the view's lifetime is ignored.
        if (view != null && (recipeActionsView = (RecipeActionsView) view.findViewById(R.id.recipeActionsView)) != null) {
            recipeActionsView.bind(this.$holder.getArgs().recipe, this.$holder, categories);
        }
    }
}
