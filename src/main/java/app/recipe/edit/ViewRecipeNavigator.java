/*
 * Opens the recipe view destination for the chosen recipe. The list screen's nav controller runs
 * the view-recipe action with a fresh bundle that holds the recipe under eJuiceRecipe. Unlike the
 * calculator navigators, it adds no flavorWizardFlavors entry.
 */
package app.recipe.edit;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavController;

import com.taldarel.ejuicemasterdiy.R;
import com.taldarel.ejuicemasterdiy.db.entities.EJuiceRecipe;
import com.taldarel.ejuicemasterdiy.view.recipe.RecipesListFragment;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.navigation.fragment.NavHostFragment;
import common.util.StringFormatHelper;

public final class ViewRecipeNavigator extends Lambda<Unit> implements Function1<EJuiceRecipe, Unit> {
    public final RecipesListFragment callback;

    public ViewRecipeNavigator(RecipesListFragment viewRecipeCallback) {
        super(1);
        this.callback = viewRecipeCallback;
    }

    @Override
    public Unit invoke(EJuiceRecipe eJuiceRecipe) {
        // A null recipe is rejected here, before the nav controller is looked up.
        Intrinsics.checkNotNullParameter(eJuiceRecipe, "recipe");
        NavController navController = NavHostFragment.findNavController(this.callback);
        Intrinsics.checkNotNullParameter(eJuiceRecipe, "eJuiceRecipe");
        Intrinsics.checkNotNullParameter(eJuiceRecipe, "eJuiceRecipe");
        Bundle bundle = new Bundle();
        // Parcelable is chosen first, then Serializable; if the type is neither, the method throws
        // and does not navigate.
        if (Parcelable.class.isAssignableFrom(EJuiceRecipe.class)) {
            bundle.putParcelable("eJuiceRecipe", eJuiceRecipe);
        } else if (Serializable.class.isAssignableFrom(EJuiceRecipe.class)) {
            bundle.putSerializable("eJuiceRecipe", (Serializable) (Object) eJuiceRecipe);
        } else {
            throw new UnsupportedOperationException(StringFormatHelper.appendClassName(EJuiceRecipe.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
        }
        // No NavOptions are passed, so the options set on the action in the navigation graph
        // apply.
        navController.navigate(R.id.action_viewRecipe, bundle, null);
        return Unit.INSTANCE;
    }
}
