/*
 * Holds the single required recipe argument of the recipe-actions destination and moves it in and
 * out of a Bundle under the key recipe. fromBundle accepts what toBundle writes. Equality, hash
 * and text form all depend only on the recipe.
 */
package app.recipe.edit;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.taldarel.ejuicemasterdiy.db.entities.EJuiceRecipe;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;
import common.util.StringFormatHelper;

public final class RecipeActionsFragmentArgs implements NavArgs {
    /**
     * Not null: the constructor rejects a null recipe, so every instance holds one.
     */
    public final EJuiceRecipe recipe;

    public RecipeActionsFragmentArgs(EJuiceRecipe eJuiceRecipe) {
        Intrinsics.checkNotNullParameter(eJuiceRecipe, "recipe");
        this.recipe = eJuiceRecipe;
    }

    public static final RecipeActionsFragmentArgs fromBundle(Bundle bundle) {
        EJuiceRecipe eJuiceRecipe;
        // A missing key and a key stored with null are told apart. The first fails here and the
        // second after the read below, both with IllegalArgumentException.
        if (!StringFormatHelper.hasArgument(bundle, "bundle", RecipeActionsFragmentArgs.class, "recipe")) {
            throw new IllegalArgumentException("Required argument \"recipe\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(EJuiceRecipe.class) || Serializable.class.isAssignableFrom(EJuiceRecipe.class)) {
            // bundle.get returns the stored value untyped; a value of another type makes this cast
            // throw ClassCastException.
            eJuiceRecipe = (EJuiceRecipe) bundle.get("recipe");
            if (eJuiceRecipe == null) {
                throw new IllegalArgumentException("Argument \"recipe\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new UnsupportedOperationException(StringFormatHelper.appendClassName(EJuiceRecipe.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
        }
        return new RecipeActionsFragmentArgs(eJuiceRecipe);
    }

    @Override
    public boolean equals(Object obj) {
        // Equal when the objects are the same, or are both args whose recipes compare equal by the
        // recipe's own equals.
        if (this != obj) {
            if (obj instanceof RecipeActionsFragmentArgs) {
                if (Intrinsics.areEqual(this.recipe, ((RecipeActionsFragmentArgs) obj).recipe)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Delegates to the recipe's hash so it agrees with equals; 0 would only arise for a null
        // recipe, which the constructor rejects.
        EJuiceRecipe eJuiceRecipe = this.recipe;
        if (eJuiceRecipe != null) {
            return eJuiceRecipe.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        // Gives, for example, RecipeActionsFragmentArgs(recipe=...) with the recipe's own toString
        // inside the brackets.
        StringBuilder s = StringFormatHelper.newBuilder("RecipeActionsFragmentArgs(recipe=");
        s.append(this.recipe);
        s.append(")");
        return s.toString();
    }

    /**
     * Puts the argument into a new bundle under the key fromBundle reads.
     */
    public Bundle toBundle() {
        Bundle result = new Bundle();
        // Parcelable is checked before Serializable; the error text here is built straight from
        // the class name.
        if (Parcelable.class.isAssignableFrom(EJuiceRecipe.class)) {
            result.putParcelable("recipe", (Parcelable) (Object) this.recipe);
        } else if (Serializable.class.isAssignableFrom(EJuiceRecipe.class)) {
            result.putSerializable("recipe", (Serializable) (Object) this.recipe);
        } else {
            throw new UnsupportedOperationException(EJuiceRecipe.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        return result;
    }
}
