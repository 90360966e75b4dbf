/*
 * Navigation arguments holding one recipe, read from a Bundle under the key "eJuiceRecipe".
 * fromBundle throws for a missing key, a recipe type that is neither Parcelable nor Serializable,
 * or a null value. Equality, hash and text form depend on the recipe alone.
 */
package app.recipe.edit;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.taldarel.ejuicemasterdiy.db.entities.EJuiceRecipe;

import java.io.Serializable;

import common.util.StringFormatHelper;
import kotlin.jvm.internal.Intrinsics;

public final class RecipeFragmentArgs implements NavArgs {
    public final EJuiceRecipe recipe;

    public RecipeFragmentArgs(EJuiceRecipe eJuiceRecipe) {
        Intrinsics.checkNotNullParameter(eJuiceRecipe, "eJuiceRecipe");
        this.recipe = eJuiceRecipe;
    }

    public static final RecipeFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Uses this class's loader so the stored recipe object can be rebuilt when the bundle is
        // read.
        bundle.setClassLoader(RecipeFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("eJuiceRecipe")) {
            throw new IllegalArgumentException("Required argument \"eJuiceRecipe\" is missing and does not have an android:defaultValue");
        }
        if (!Parcelable.class.isAssignableFrom(EJuiceRecipe.class) && !Serializable.class.isAssignableFrom(EJuiceRecipe.class)) {
            throw new UnsupportedOperationException(StringFormatHelper.appendClassName(EJuiceRecipe.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
        }
        // bundle.get returns the object whichever way it was stored, so one cast covers both the
        // Parcelable and Serializable forms.
        EJuiceRecipe eJuiceRecipe = (EJuiceRecipe) bundle.get("eJuiceRecipe");
        if (eJuiceRecipe != null) {
            return new RecipeFragmentArgs(eJuiceRecipe);
        }
        throw new IllegalArgumentException("Argument \"eJuiceRecipe\" is marked as non-null but was passed a null value.");
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Two args are equal when their recipes are equal by the recipe's own equals.
        return (other instanceof RecipeFragmentArgs) && Intrinsics.areEqual(this.recipe, ((RecipeFragmentArgs) other).recipe);
    }

    public int hashCode() {
        EJuiceRecipe eJuiceRecipe = this.recipe;
        if (eJuiceRecipe != null) {
            return eJuiceRecipe.hashCode();
        }
        return 0;
    }

    public String toString() {
        StringBuilder builder = StringFormatHelper.newBuilder("RecipeFragmentArgs(eJuiceRecipe=");
        builder.append(this.recipe);
        builder.append(")");
        return builder.toString();
    }
}
