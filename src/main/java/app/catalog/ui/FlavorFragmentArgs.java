/*
 * Typed navigation argument that carries the one required flavor for the flavor screen. fromBundle
 * reads the "flavor" key. It throws IllegalArgumentException for a missing key or a null value. It
 * throws UnsupportedOperationException if Flavor is neither Parcelable nor Serializable. Equality,
 * hash and string form all depend on the flavor alone, and OpenFlavorAction writes the bundle
 * under the same key.
 */
package app.catalog.ui;

import android.os.Bundle;
import android.os.Parcelable;

import com.taldarel.ejuicemasterdiy.model.FlavorModel;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import common.util.StringFormatHelper;
import androidx.navigation.NavArgs;

public final class FlavorFragmentArgs implements NavArgs {
    public final FlavorModel.Flavor flavor;

    @NotNull
    public static final FlavorFragmentArgs fromBundle(@NotNull Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        FlavorModel.Flavor flavor = null;
        // The class loader is set first so a Parcelable flavor can be unmarshalled with the app's
        // classes when get reads it.
        bundle.setClassLoader(FlavorFragmentArgs.class.getClassLoader());
        // containsKey separates an absent key from a key present with a null value, which gets its
        // own message below.
        if (!bundle.containsKey("flavor")) {
            throw new IllegalArgumentException("Required argument \"flavor\" is missing and does not have an android:defaultValue");
        }
        // Flavor's type is fixed, so this check gives the same answer on every call; it only
        // chooses between reading the value and the unsupported-type error.
        if (Parcelable.class.isAssignableFrom(FlavorModel.Flavor.class) || Serializable.class.isAssignableFrom(FlavorModel.Flavor.class)) {
            // The untyped get works for both Parcelable and Serializable values; a value of
            // another type under this key fails the cast with ClassCastException.
            flavor = (FlavorModel.Flavor)bundle.get("flavor");
            if (flavor == null) {
                throw new IllegalArgumentException("Argument \"flavor\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new UnsupportedOperationException(StringFormatHelper.appendClassName(FlavorModel.Flavor.class, (StringBuilder)new StringBuilder(), (String)" must implement Parcelable or Serializable or must be an Enum."));
        }
        return new FlavorFragmentArgs(flavor);
    }

    public FlavorFragmentArgs(@NotNull FlavorModel.Flavor flavor) {
        Intrinsics.checkNotNullParameter((Object)flavor, (String)"flavor");
        this.flavor = flavor;
    }

    /**
     * Two args are equal when their flavors are equal under Flavor.equals, which keeps this
     * consistent with hashCode.
     */
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof FlavorFragmentArgs)) return false;
        FlavorFragmentArgs flavorFragmentArgs = (FlavorFragmentArgs)other;
        return Intrinsics.areEqual((Object)this.flavor, (Object)flavorFragmentArgs.flavor);
    }

    public int hashCode() {
        return this.flavor.hashCode();
    }

    @NotNull
    public String toString() {
        return StringFormatHelper.newBuilder("FlavorFragmentArgs(flavor=").append(this.flavor).append(")").toString();
    }
}
