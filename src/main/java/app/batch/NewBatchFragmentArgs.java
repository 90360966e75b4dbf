/*
 * Navigation argument holder whose recipe is required and never null. fromBundle throws
 * IllegalArgumentException when the "eJuiceRecipe" key is missing or holds null, and
 * UnsupportedOperationException when the recipe type is neither Parcelable nor Serializable.
 * Equality and hash depend only on the recipe.
 */
package app.batch;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.taldarel.ejuicemasterdiy.db.entities.EJuiceRecipe;

import common.util.StringFormatHelper;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class NewBatchFragmentArgs implements NavArgs {

    /**
     * Never null: both the constructor and fromBundle reject a null recipe.
     */
    public final EJuiceRecipe eJuiceRecipe;

    public static final NewBatchFragmentArgs fromBundle(Bundle bundle) {
        EJuiceRecipe eJuiceRecipe;
        // There is no default value, so an absent key is an error rather than a null.
        if (!StringFormatHelper.hasArgument(bundle, "bundle", NewBatchFragmentArgs.class, "eJuiceRecipe")) {
            throw new IllegalArgumentException("Required argument \"eJuiceRecipe\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(EJuiceRecipe.class) || Serializable.class.isAssignableFrom(EJuiceRecipe.class)) {
            eJuiceRecipe = (EJuiceRecipe) bundle.get("eJuiceRecipe");
            // A key that is present with a null value is rejected as well.
            if (eJuiceRecipe == null) {
                throw new IllegalArgumentException("Argument \"eJuiceRecipe\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new UnsupportedOperationException(StringFormatHelper.appendClassName(EJuiceRecipe.class, new StringBuilder(),
                    " must implement Parcelable or Serializable or must be an Enum."));
        }
        return new NewBatchFragmentArgs(eJuiceRecipe);
    }

    public NewBatchFragmentArgs(EJuiceRecipe eJuiceRecipe) {
        // Construction fails at once on a null recipe.
        Intrinsics.checkNotNullParameter(eJuiceRecipe, "eJuiceRecipe");
        this.eJuiceRecipe = eJuiceRecipe;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof NewBatchFragmentArgs) {
                // Two holders are equal exactly when their recipes are equal.
                if (Intrinsics.areEqual(this.eJuiceRecipe, ((NewBatchFragmentArgs) obj).eJuiceRecipe)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        EJuiceRecipe eJuiceRecipe2 = this.eJuiceRecipe;
        if (eJuiceRecipe2 != null) {
            return eJuiceRecipe2.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        // Example: a recipe whose toString is "R" gives "NewBatchFragmentArgs(eJuiceRecipe=R)".
        return StringFormatHelper.newBuilder("NewBatchFragmentArgs(eJuiceRecipe=").append(this.eJuiceRecipe).append(")").toString();
    }
}
