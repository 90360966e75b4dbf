/*
 * Typed navigation argument that carries the required brand name for the flavors screen.
 * fromBundle throws IllegalArgumentException when the "brandName" key is missing or holds null; an
 * empty string is accepted. Equality, hash and string form depend only on brandName.
 */
package app.catalog.ui;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import common.util.StringFormatHelper;
import androidx.navigation.NavArgs;

public final class FlavorsFragmentArgs implements NavArgs {
    public final String brandName;

    @NotNull
    public static final FlavorsFragmentArgs fromBundle(@NotNull Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        bundle.setClassLoader(FlavorsFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("brandName")) {
            throw new IllegalArgumentException("Required argument \"brandName\" is missing and does not have an android:defaultValue");
        }
        // Bundle.getString returns null both for a stored null and for a non-String value under
        // the key, so either case reaches the null check.
        String brandName = bundle.getString("brandName");
        if (brandName == null) {
            throw new IllegalArgumentException("Argument \"brandName\" is marked as non-null but was passed a null value.");
        }
        return new FlavorsFragmentArgs(brandName);
    }

    public FlavorsFragmentArgs(@NotNull String brandName) {
        Intrinsics.checkNotNullParameter((Object)brandName, (String)"brandName");
        this.brandName = brandName;
    }

    /**
     * Equal when the brand names are equal strings, which keeps this consistent with hashCode.
     */
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof FlavorsFragmentArgs)) return false;
        FlavorsFragmentArgs flavorsFragmentArgs = (FlavorsFragmentArgs)other;
        return Intrinsics.areEqual((Object)this.brandName, (Object)flavorsFragmentArgs.brandName);
    }

    public int hashCode() {
        return this.brandName.hashCode();
    }

    @NotNull
    public String toString() {
        return StringFormatHelper.appendAndBuild(StringFormatHelper.newBuilder("FlavorsFragmentArgs(brandName="), this.brandName, ")");
    }
}
