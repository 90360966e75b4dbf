package app.category.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavController;

import com.taldarel.ejuicemasterdiy.R;
import com.taldarel.ejuicemasterdiy.db.entities.EJuiceRecipe;
import com.taldarel.ejuicemasterdiy.view.category.CategoriesListFragment$RecipeClick;

import java.io.Serializable;

/**
 *  Opens the recipe screen for the clicked recipe.
 */
public final class NavigateToRecipeLambda extends o.p.b.k_2 implements o.p.a.l_2<EJuiceRecipe, o.l_2> {
  public final CategoriesListFragment$RecipeClick listener;
  public NavigateToRecipeLambda(CategoriesListFragment$RecipeClick recipeClick) {
    super(1);
    this.listener = recipeClick;
  }

  @Override
  public Object e(Object input) {
    EJuiceRecipe recipe = (EJuiceRecipe) input;
    o.p.b.j_2.e(recipe, "recipe");
    NavController navController = k.o.i0.a.h(listener.fragment);
    o.p.b.j_2.e(recipe, "eJuiceRecipe");

      // Arguments of the recipe destination
      Bundle args = new Bundle();
      // Exactly one branch applies for a given class, so the key "eJuiceRecipe" must match the
      // argument name the recipe destination reads.
      if (Parcelable.class.isAssignableFrom(EJuiceRecipe.class)) {
          args.putParcelable("eJuiceRecipe", recipe);
      } else if (Serializable.class.isAssignableFrom(EJuiceRecipe.class)) {
          args.putSerializable("eJuiceRecipe", (Serializable) (Object) recipe);
      } else {
          throw new UnsupportedOperationException(
                  EJuiceRecipe.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // Navigates with no extra options; the action id must exist in the graph around the current
      // destination, or navigation fails.
      navController.g(R.id.action_toRecipe, args, null);
    return o.l_2.a;
  }
}
