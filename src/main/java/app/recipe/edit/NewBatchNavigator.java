/*
 * Starts a new batch from a chosen recipe in two navigation steps. First the list screen moves to
 * the my-mixes destination with an empty bundle. Then the controller, fetched again, runs the
 * new-batch action with the recipe under eJuiceRecipe. Because the second action runs from the
 * destination that the first step made current, the two calls depend on their order.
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

public final class NewBatchNavigator extends Lambda<Unit> implements Function1<EJuiceRecipe, Unit> {
    public final RecipesListFragment callback;

    public NewBatchNavigator(RecipesListFragment newBatchCallback) {
        super(1);
        this.callback = newBatchCallback;
    }

    @Override
    public Unit invoke(EJuiceRecipe eJuiceRecipe) {
        Intrinsics.checkNotNullParameter(eJuiceRecipe, "recipe");
        // The my-mixes destination gets no arguments from this step.
        NavHostFragment.findNavController(this.callback).navigate(R.id.action_toMyMixes, new Bundle(), null);
        // Fetched after the first navigate, so the second action runs against the updated back
        // stack.
        NavController navController = NavHostFragment.findNavController(this.callback);
        Intrinsics.checkNotNullParameter(eJuiceRecipe, "eJuiceRecipe");
        Intrinsics.checkNotNullParameter(eJuiceRecipe, "eJuiceRecipe");
        Bundle bundle = new Bundle();
        // Same Parcelable-then-Serializable choice as the other navigators; if neither applies,
        // the throw comes after the first navigation has already happened.
        if (Parcelable.class.isAssignableFrom(EJuiceRecipe.class)) {
            bundle.putParcelable("eJuiceRecipe", eJuiceRecipe);
        } else if (Serializable.class.isAssignableFrom(EJuiceRecipe.class)) {
            bundle.putSerializable("eJuiceRecipe", (Serializable) (Object) eJuiceRecipe);
        } else {
            throw new UnsupportedOperationException(StringFormatHelper.appendClassName(EJuiceRecipe.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
        }
        navController.navigate(R.id.action_newBatch, bundle, null);
        return Unit.INSTANCE;
    }
}
