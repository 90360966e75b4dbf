/*
 * Holds the optional filter string for the flavor picker and rebuilds it from a navigation Bundle.
 * A missing key gives a null filter, and equality, hashing and the text form all rest on that one
 * field.
 */
package app.picker.coroutines;

import android.os.Bundle;

import java.util.Objects;
import androidx.navigation.NavArgs;

public final class FlavorPickerFragmentArgs implements NavArgs {
    public final String filter;

    public FlavorPickerFragmentArgs(String filter) {
        this.filter = filter;
    }

    public FlavorPickerFragmentArgs() {
        // Same null filter that fromBundle produces when the key is absent.
        this.filter = null;
    }

    public static final FlavorPickerFragmentArgs fromBundle(Bundle bundle) {
        String filter;
        // The class loader is set before any read so the Bundle can unparcel its values with this
        // app's classes.
        bundle.setClassLoader(FlavorPickerFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("filter")) {
            // A key that is present but maps to null also yields null, so filter can be null from
            // either branch.
            filter = bundle.getString("filter");
        } else {
            filter = null;
        }
        return new FlavorPickerFragmentArgs(filter);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        FlavorPickerFragmentArgs that = (FlavorPickerFragmentArgs) object;
        return Objects.equals(this.filter, that.filter);
    }

    @Override
    public int hashCode() {
        // A null filter hashes to 0, so args whose filters are both null are equal and share a
        // hash code.
        return filter != null ? filter.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "FlavorPickerFragmentArgs("
                + "filter=" + filter
                + ")";
    }
}
