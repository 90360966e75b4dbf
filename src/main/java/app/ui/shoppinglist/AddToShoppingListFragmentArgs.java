/*
 * Holds the required recipe argument of the add-to-shopping-list screen in the AndroidX Navigation
 * NavArgs form. fromBundle rebuilds it from a Bundle under the key "recipe" and fails fast when
 * the key is absent, when EJuiceRecipe can be neither parcelled nor serialized, or when the stored
 * value is null. Equality, hash and text form depend only on the recipe.
 */
package app.ui.shoppinglist;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.taldarel.ejuicemasterdiy.db.entities.EJuiceRecipe;

import java.io.Serializable;
import java.util.Objects;

public final class AddToShoppingListFragmentArgs implements NavArgs {
    public final EJuiceRecipe recipe;

    public static final AddToShoppingListFragmentArgs fromBundle(Bundle bundle) {
        // Sets the class loader first so a parcelled or serialized recipe can be unmarshalled with
        // the app's own classes.
        bundle.setClassLoader(AddToShoppingListFragmentArgs.class.getClassLoader());

        if (!bundle.containsKey("recipe")) {
            throw new IllegalArgumentException("Required argument \"recipe\" is missing and does not have an android:defaultValue");
        }
        if (!Parcelable.class.isAssignableFrom(EJuiceRecipe.class)
                && !Serializable.class.isAssignableFrom(EJuiceRecipe.class)) {
            throw new UnsupportedOperationException(EJuiceRecipe.class.getName()
                    + " must implement Parcelable or Serializable or must be an Enum.");
        }
        // bundle.get returns Object; a key present with a null value passes the cast and is then
        // rejected by the check below.
        EJuiceRecipe recipe = (EJuiceRecipe) bundle.get("recipe");
        if (recipe == null) {
            throw new IllegalArgumentException("Argument \"recipe\" is marked as non-null but was passed a null value.");
        }
        return new AddToShoppingListFragmentArgs(recipe);
    }

    public AddToShoppingListFragmentArgs(EJuiceRecipe recipe) {
        this.recipe = recipe;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof AddToShoppingListFragmentArgs) {
                AddToShoppingListFragmentArgs args = (AddToShoppingListFragmentArgs) other;
                if (Objects.equals(recipe, args.recipe)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        EJuiceRecipe recipe = this.recipe;
        return recipe != null ? recipe.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "AddToShoppingListFragmentArgs(recipe=" + recipe + ")";
    }
}
