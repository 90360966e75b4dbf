/*
 * Navigation arguments carrying one recipes sorting criterion under the key
 * "currentSortingCriteria". fromBundle and toBundle are the two directions of the same bundle
 * format. toBundle stores the criterion as a Parcelable, or failing that as a Serializable, and
 * fromBundle reads it back with a single get and cast. Both throw UnsupportedOperationException
 * when the criterion type is neither. fromBundle also throws IllegalArgumentException for a
 * missing key or a null value.
 */
package app.recipe.edit;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.taldarel.ejuicemasterdiy.db.entities.RecipesSortingCriteria;

import java.io.Serializable;

import common.util.StringFormatHelper;
import kotlin.jvm.internal.Intrinsics;

public final class SortingDialogArgs implements NavArgs {
    public final RecipesSortingCriteria criteria;

    public SortingDialogArgs(RecipesSortingCriteria currentSortingCriteria) {
        Intrinsics.checkNotNullParameter(currentSortingCriteria, "currentSortingCriteria");
        this.criteria = currentSortingCriteria;
    }

    public static final SortingDialogArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Uses this class's loader so a stored custom object can be rebuilt on read.
        bundle.setClassLoader(SortingDialogArgs.class.getClassLoader());
        if (!bundle.containsKey("currentSortingCriteria")) {
            throw new IllegalArgumentException("Required argument \"currentSortingCriteria\" is missing and does not have an android:defaultValue");
        }
        if (!Parcelable.class.isAssignableFrom(RecipesSortingCriteria.class) && !Serializable.class.isAssignableFrom(RecipesSortingCriteria.class)) {
            throw new UnsupportedOperationException(StringFormatHelper.appendClassName(RecipesSortingCriteria.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
        }
        // get returns the object whichever put method stored it, so one cast covers both forms.
        RecipesSortingCriteria recipesSortingCriteria = (RecipesSortingCriteria) bundle.get("currentSortingCriteria");
        if (recipesSortingCriteria != null) {
            return new SortingDialogArgs(recipesSortingCriteria);
        }
        throw new IllegalArgumentException("Argument \"currentSortingCriteria\" is marked as non-null but was passed a null value.");
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Two args are equal when their criteria are equal by the criterion's own equals.
        return (other instanceof SortingDialogArgs) && Intrinsics.areEqual(this.criteria, ((SortingDialogArgs) other).criteria);
    }

    public int hashCode() {
        RecipesSortingCriteria recipesSortingCriteria = this.criteria;
        // The constructor rejects null, so an instance built through it always hashes as its
        // criterion does.
        if (recipesSortingCriteria != null) {
            return recipesSortingCriteria.hashCode();
        }
        return 0;
    }

    public String toString() {
        // The text is the label, then the criterion's toString, then a closing bracket.
        StringBuilder builder = StringFormatHelper.newBuilder("RecipesSortingCriteriaDialogArgs(currentSortingCriteria=");
        builder.append(this.criteria);
        builder.append(")");
        return builder.toString();
    }

    /**
     * Puts the criteria into a new bundle under the key fromBundle reads.
     */
    public Bundle toBundle() {
        Bundle result = new Bundle();
        // Parcelable is tried first, in the same order the listener uses for recipes. A type
        // implementing both interfaces is therefore stored as a Parcelable.
        if (Parcelable.class.isAssignableFrom(RecipesSortingCriteria.class)) {
            result.putParcelable("currentSortingCriteria", (Parcelable) (Object) this.criteria);
        } else if (Serializable.class.isAssignableFrom(RecipesSortingCriteria.class)) {
            result.putSerializable("currentSortingCriteria", (Serializable) (Object) this.criteria);
        } else {
            throw new UnsupportedOperationException(RecipesSortingCriteria.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        return result;
    }
}
