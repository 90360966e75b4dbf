/*
 * Opens the calculator with the result of cloneRecipe applied to the chosen recipe, not with the
 * listed recipe instance. That result goes into a fresh bundle under eJuiceRecipe. The bundle also
 * gets a null flavorWizardFlavors entry, and the list screen's nav controller runs the calculator
 * action with it.
 */
package app.recipe.edit;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavController;

import com.taldarel.ejuicemasterdiy.R;
import com.taldarel.ejuicemasterdiy.db.entities.EJuiceRecipe;
import com.taldarel.ejuicemasterdiy.view.recipe.RecipesListFragment;

import java.io.Serializable;

import app.development.AppUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.navigation.fragment.NavHostFragment;
import common.util.StringFormatHelper;

public final class CopyRecipeToCalculatorNavigator extends Lambda<Unit> implements Function1<EJuiceRecipe, Unit> {
    public final RecipesListFragment callback;

    public CopyRecipeToCalculatorNavigator(RecipesListFragment copyToCalculatorCallback) {
        super(1);
        this.callback = copyToCalculatorCallback;
    }

    @Override
    public Unit invoke(EJuiceRecipe eJuiceRecipe) {
        Intrinsics.checkNotNullParameter(eJuiceRecipe, "recipe");
        // Looked up before any bundle work; findNavController throws if the list screen is not
        // hosted by a navigation controller.
        NavController navController = NavHostFragment.findNavController(this.callback);
        EJuiceRecipe clonedRecipe = AppUtilsKt.cloneRecipe(eJuiceRecipe);
        Bundle bundle = new Bundle();
        // Picks the bundle slot by type: Parcelable first, then Serializable; a type that is
        // neither throws before navigating.
        if (Parcelable.class.isAssignableFrom(EJuiceRecipe.class)) {
            bundle.putParcelable("eJuiceRecipe", clonedRecipe);
        } else if (Serializable.class.isAssignableFrom(EJuiceRecipe.class)) {
            bundle.putSerializable("eJuiceRecipe", (Serializable) (Object) clonedRecipe);
        } else {
            throw new UnsupportedOperationException(StringFormatHelper.appendClassName(EJuiceRecipe.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
        }
        // The key is set explicitly to null, so the calculator receives it with no flavor list.
        bundle.putStringArray("flavorWizardFlavors", null);
        navController.navigate(R.id.action_toCalculator, bundle, null);
        return Unit.INSTANCE;
    }
}
