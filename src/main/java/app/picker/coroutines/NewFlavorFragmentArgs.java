/*
 * Carries the brand and flavor names for the new-flavor screen and rebuilds them from a navigation
 * Bundle. Both keys are required, and a missing one throws IllegalArgumentException. A key that is
 * present but holds null is accepted, so either field can still be null. Equality and hashing
 * combine both fields in the same order.
 */
package app.picker.coroutines;

import android.os.Bundle;

import java.util.Objects;
import androidx.navigation.NavArgs;

public final class NewFlavorFragmentArgs implements NavArgs {
    public final String brandName;
    public final String flavorName;

    /**
     * The constructor takes both names as given, with no null checks.
     */
    public NewFlavorFragmentArgs(String brandName, String flavorName) {
        this.brandName = brandName;
        this.flavorName = flavorName;
    }

    public static final NewFlavorFragmentArgs fromBundle(Bundle bundle) {
        String brandName;
        String flavorName;
        // The class loader is set before reading so the Bundle unparcels with this app's classes.
        bundle.setClassLoader(NewFlavorFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("brandName")) {
            brandName = bundle.getString("brandName");
        } else {
            // Keys are checked in order, so when both are missing the brandName error is the one
            // thrown.
            throw new IllegalArgumentException("Required argument \"brandName\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("flavorName")) {
            // Only presence is checked, so a flavorName key that maps to null yields a null field.
            flavorName = bundle.getString("flavorName");
        } else {
            throw new IllegalArgumentException("Required argument \"flavorName\" is missing and does not have an android:defaultValue");
        }
        return new NewFlavorFragmentArgs(brandName, flavorName);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        NewFlavorFragmentArgs that = (NewFlavorFragmentArgs) object;
        // Objects.equals treats two nulls as equal, matching hashCode's mapping of null to 0.
        if (!Objects.equals(this.brandName, that.brandName)) {
            return false;
        }
        return Objects.equals(this.flavorName, that.flavorName);
    }

    @Override
    public int hashCode() {
        int result = brandName != null ? brandName.hashCode() : 0;
        // Combines the fields with a multiplier of 31: two null names give 31 * 0 + 0 = 0, and
        // swapping brand and flavor values generally changes the result.
        result = 31 * result + (flavorName != null ? flavorName.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "NewFlavorFragmentArgs(" +
                "brandName=" + brandName +
                ", flavorName=" + flavorName +
                ")";
    }
}
