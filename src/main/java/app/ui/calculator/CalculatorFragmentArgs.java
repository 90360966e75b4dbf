/*
 * Holds the calculator screen's navigation arguments: a required recipe and an optional array of
 * flavor names, read from a Bundle by fromBundle. Equality, hashing and toString cover both
 * fields.
 */
package app.ui.calculator;

import android.os.Bundle;
import android.os.Parcelable;

import com.taldarel.ejuicemasterdiy.db.entities.EJuiceRecipe;

import common.util.StringFormatHelper;

import java.io.Serializable;
import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class CalculatorFragmentArgs implements androidx.navigation.NavArgs {
    public final EJuiceRecipe recipe;
    public final String[] flavorWizardFlavors;

    public static final CalculatorFragmentArgs fromBundle(Bundle bundle) {
        // A missing eJuiceRecipe key fails fast with IllegalArgumentException before any value is
        // read.
        if (!StringFormatHelper.hasArgument(bundle, "bundle", CalculatorFragmentArgs.class, "eJuiceRecipe")) {
            throw new IllegalArgumentException("Required argument \"eJuiceRecipe\" is missing and does not have an android:defaultValue");
        } else if (!Parcelable.class.isAssignableFrom(EJuiceRecipe.class) && !Serializable.class.isAssignableFrom(EJuiceRecipe.class)) {
            // This check depends only on the EJuiceRecipe class, so it passes or fails the same
            // way on every call.
            throw new UnsupportedOperationException(StringFormatHelper.appendClassName(EJuiceRecipe.class, new StringBuilder(),
                    " must implement Parcelable or Serializable or must be an Enum."));
        } else {
            // The value is cast without further checks, so a key that is present but holds null
            // yields a null recipe.
            EJuiceRecipe eJuiceRecipe = (EJuiceRecipe) bundle.get("eJuiceRecipe");
            String[] flavors = null;
            // The flavor array is optional. Without the key, the field stays null.
            if (bundle.containsKey("flavorWizardFlavors")) {
                flavors = bundle.getStringArray("flavorWizardFlavors");
            }
            return new CalculatorFragmentArgs(eJuiceRecipe, flavors);
        }
    }

    public CalculatorFragmentArgs(EJuiceRecipe eJuiceRecipe, String[] flavors) {
        this.recipe = eJuiceRecipe;
        this.flavorWizardFlavors = flavors;
    }

    @Override
    public boolean equals(Object obj) {
        // The same instance returns true at once. Any other object must be a
        // CalculatorFragmentArgs whose two fields both match.
        if (this != obj) {
            if (obj instanceof CalculatorFragmentArgs) {
                CalculatorFragmentArgs calculatorFragmentArgs = (CalculatorFragmentArgs) obj;
                // The arrays are compared through Intrinsics.a, so whether two arrays with equal contents
                // count as equal depends on that helper.
                if (!Intrinsics.areEqual(this.recipe, calculatorFragmentArgs.recipe) || !Intrinsics.areEqual(this.flavorWizardFlavors, calculatorFragmentArgs.flavorWizardFlavors)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        EJuiceRecipe eJuiceRecipe = this.recipe;
        int arrayHash = 0;
        // The hash is the recipe hash times 31 plus the array's content hash, with null parts
        // counting as 0. A recipe hash of 2 with flavors {"a"} gives 62 + (31 + 97) = 190.
        int hashCode = (eJuiceRecipe != null ? eJuiceRecipe.hashCode() : 0) * 31;
        String[] flavors = this.flavorWizardFlavors;
        if (flavors != null) {
            arrayHash = Arrays.hashCode(flavors);
        }
        return hashCode + arrayHash;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CalculatorFragmentArgs(eJuiceRecipe=");
        sb.append(this.recipe);
        sb.append(", flavorWizardFlavors=");
        // Arrays.toString prints the flavors as [a, b], or null when the array is absent.
        return StringFormatHelper.appendAndBuild(sb, Arrays.toString(this.flavorWizardFlavors), ")");
    }
}
