/*
 * Opens the calculator for the chosen recipe. The same recipe instance goes into a fresh bundle
 * under eJuiceRecipe, alongside a null flavorWizardFlavors entry. The list screen's nav controller
 * then runs the calculator action. Unlike the copy navigator, nothing is cloned first.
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

public final class OpenCalculatorNavigator extends Lambda<Unit> implements Function1<EJuiceRecipe, Unit> {
    public final RecipesListFragment callback;

    public OpenCalculatorNavigator(RecipesListFragment openCalculatorCallback) {
        super(1);
        this.callback = openCalculatorCallback;
    }

    @Override
    public Unit invoke(EJuiceRecipe eJuiceRecipe) {
        Intrinsics.checkNotNullParameter(eJuiceRecipe, "recipe");
        // Throws if the list screen has no navigation controller, before the bundle is built.
        NavController navController = NavHostFragment.findNavController(this.callback);
        Bundle bundle = new Bundle();
        // Parcelable wins when both apply; a type that is neither makes the method throw without
        // navigating.
        if (Parcelable.class.isAssignableFrom(EJuiceRecipe.class)) {
            bundle.putParcelable("eJuiceRecipe", eJuiceRecipe);
        } else if (Serializable.class.isAssignableFrom(EJuiceRecipe.class)) {
            bundle.putSerializable("eJuiceRecipe", (Serializable) (Object) eJuiceRecipe);
        } else {
            throw new UnsupportedOperationException(StringFormatHelper.appendClassName(EJuiceRecipe.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
        }
        // The key is sent with a null value so the calculator sees no flavor list.
        bundle.putStringArray("flavorWizardFlavors", null);
        navController.navigate(R.id.action_toCalculator, bundle, null);
        return Unit.INSTANCE;
    }
}
