/*
 * Navigation arguments carrying a category id, read from a bundle under "categoryId". fromBundle
 * throws when the key is absent.
 */
package app.recipe.edit;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import common.util.StringFormatHelper;
import kotlin.jvm.internal.Intrinsics;

public final class RecipesListArgs implements NavArgs {
    public final long categoryId;

    public RecipesListArgs(long categoryId) {
        this.categoryId = categoryId;
    }

    public static final RecipesListArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        bundle.setClassLoader(RecipesListArgs.class.getClassLoader());
        // The key is checked first because getLong returns 0 for a missing key, which could not be
        // told apart from a real id of 0.
        if (bundle.containsKey("categoryId")) {
            return new RecipesListArgs(bundle.getLong("categoryId"));
        }
        throw new IllegalArgumentException("Required argument \"categoryId\" is missing and does not have an android:defaultValue");
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof RecipesListArgs) && this.categoryId == ((RecipesListArgs) other).categoryId;
    }

    public int hashCode() {
        // Long.hashCode folds both halves of the id, so equal ids always give equal hashes, as
        // equals requires.
        return Long.hashCode(this.categoryId);
    }

    public String toString() {
        StringBuilder builder = StringFormatHelper.newBuilder("RecipesListFragmentArgs(categoryId=");
        builder.append(this.categoryId);
        builder.append(")");
        return builder.toString();
    }
}
