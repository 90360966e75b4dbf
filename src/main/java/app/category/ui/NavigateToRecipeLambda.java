/*
 * Builds the argument bundle for the recipe destination by hand under the key "eJuiceRecipe". It
 * then navigates along action_toRecipe with the NavController found from the list fragment. The
 * destination must read the same key.
 */
package app.category.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavController;

import com.taldarel.ejuicemasterdiy.R;
import com.taldarel.ejuicemasterdiy.db.entities.EJuiceRecipe;
import com.taldarel.ejuicemasterdiy.view.category.CategoriesListFragment;

import java.io.Serializable;

/**
 *  Opens the recipe screen for the clicked recipe.
 */
public final class NavigateToRecipeLambda extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<EJuiceRecipe, kotlin.Unit> {
  public final CategoriesListFragment listener;
  public NavigateToRecipeLambda(CategoriesListFragment recipeClick) {
    super(1);
    this.listener = recipeClick;
  }

  @Override
  public kotlin.Unit invoke(EJuiceRecipe input) {
    EJuiceRecipe recipe = (EJuiceRecipe) input;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recipe, "recipe");
    // Walks up from the fragment to its navigation host; a fragment outside any host makes this
    // throw IllegalStateException.
    NavController navController = androidx.navigation.fragment.NavHostFragment.findNavController(listener);
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recipe, "eJuiceRecipe");

      // Arguments of the recipe destination
      Bundle args = new Bundle();
      // The check is on the class, so the same branch runs on every call, and Parcelable wins when
      // the type is both.
      if (Parcelable.class.isAssignableFrom(EJuiceRecipe.class)) {
          args.putParcelable("eJuiceRecipe", recipe);
      } else if (Serializable.class.isAssignableFrom(EJuiceRecipe.class)) {
          args.putSerializable("eJuiceRecipe", (Serializable) (Object) recipe);
      } else {
          throw new UnsupportedOperationException(
                  EJuiceRecipe.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // Null options leave the animations and back-stack behaviour to whatever the action itself
      // defines.
      navController.navigate(R.id.action_toRecipe, args, null);
    return kotlin.Unit.INSTANCE;
  }
}
