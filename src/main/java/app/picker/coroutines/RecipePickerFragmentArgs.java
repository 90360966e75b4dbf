/*
 * Holds a title and category id for the recipe picker, both optional. fromBundle gives a missing
 * title the fixed prompt text and a missing id 0, but rejects a title key that maps to null. So a
 * title built from a Bundle is never null, while the public constructor accepts any value.
 */
package app.picker.coroutines;

import android.os.Bundle;

import java.util.Objects;
import androidx.navigation.NavArgs;

public final class RecipePickerFragmentArgs implements NavArgs {
    public final String title;
    public final long categoryId;

    public RecipePickerFragmentArgs(String title, long categoryId) {
        this.title = title;
        this.categoryId = categoryId;
    }

    public RecipePickerFragmentArgs() {
        // Same defaults fromBundle applies when the keys are absent.
        this.title = "Pick a recipe";
        this.categoryId = 0L;
    }

    public static final RecipePickerFragmentArgs fromBundle(Bundle bundle) {
        String title;
        bundle.setClassLoader(RecipePickerFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("title")) {
            title = bundle.getString("title");
            // An absent key and an explicit null are treated differently: absence gets the
            // default, while null throws.
            if (title == null) {
                throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
            }
        } else {
            title = "Pick a recipe";
        }
        long categoryId;
        if (bundle.containsKey("categoryId")) {
            // A missing key also gives 0 through the else branch, so an explicit 0 cannot be told
            // apart from no id at all.
            categoryId = bundle.getLong("categoryId");
        } else {
            categoryId = 0L;
        }
        return new RecipePickerFragmentArgs(title, categoryId);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        RecipePickerFragmentArgs that = (RecipePickerFragmentArgs) object;
        if (!Objects.equals(title, that.title)) {
            return false;
        }
        // The id is a primitive, so it is compared with == rather than Objects.equals.
        return categoryId == that.categoryId;
    }

    @Override
    public int hashCode() {
        int result = title != null ? title.hashCode() : 0;
        // Long.hashCode XORs the high and low halves of the id into an int; for the default args
        // the id 0 adds 0, giving 31 * title.hashCode().
        result = 31 * result + Long.hashCode(categoryId);
        return result;
    }

    @Override
    public String toString() {
        return "RecipePickerFragmentArgs(" +
                "title=" + title +
                ", categoryId=" + categoryId +
                ")";
    }
}
