/*
 * Carries the one required navigation argument, a category id, to and from a Bundle under the key
 * "categoryId". Two instances are equal exactly when their ids match.
 */
package app.category.ui;

import android.os.Bundle;

import androidx.navigation.NavArgs;

public final class EditCategoryFragmentArgs implements NavArgs {
    public final long categoryId;

    public EditCategoryFragmentArgs(long categoryId) {
        this.categoryId = categoryId;
    }

    public static final EditCategoryFragmentArgs fromBundle(Bundle bundle) {
        // Sets this class's loader on the bundle before anything is read from it.
        bundle.setClassLoader(EditCategoryFragmentArgs.class.getClassLoader());
        // A bundle without the key has no fallback: fromBundle throws IllegalArgumentException
        // rather than using a default id.
        if (bundle.containsKey("categoryId")) {
            return new EditCategoryFragmentArgs(bundle.getLong("categoryId"));
        }
        throw new IllegalArgumentException("Required argument \"categoryId\" is missing and does not have an android:defaultValue");
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof EditCategoryFragmentArgs) && this.categoryId == ((EditCategoryFragmentArgs) obj).categoryId;
        }
        return true;
    }

    public int hashCode() {
        // Uses the id's Long hash, consistent with equals comparing only categoryId.
        return Long.hashCode(this.categoryId);
    }

    public String toString() {
        return "EditCategoryFragmentArgs(categoryId=" + this.categoryId + ")";
    }

    /**
     * Puts the category id into a new bundle under the key fromBundle reads.
     */
    public Bundle toBundle() {
        Bundle result = new Bundle();
        result.putLong("categoryId", this.categoryId);
        return result;
    }
}
