/*
 * Arguments for the shopping list item screen, rebuilt from a Bundle by fromBundle and compared by
 * value. The two flags are optional: allowNameAndBrandModify defaults to true and
 * forceNoAddToInventory to false. Name and brand must be present as keys but may hold null. The
 * fields mirror the four that ActionToShoppingListItem puts into its Bundle.
 */
package app.ui.shoppinglist;

import android.os.Bundle;

import common.util.StringFormatHelper;

public final class ShoppingListItemFragmentArgs implements androidx.navigation.NavArgs {

    public final boolean allowNameAndBrandModify;

    public final String name;

    public final String brand;

    public final boolean forceNoAddToInventory;

    public ShoppingListItemFragmentArgs(boolean allowNameAndBrandModify, String name, String brand, boolean forceNoAddToInventory) {
        this.allowNameAndBrandModify = allowNameAndBrandModify;
        this.name = name;
        this.brand = brand;
        this.forceNoAddToInventory = forceNoAddToInventory;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ShoppingListItemFragmentArgs) {
                ShoppingListItemFragmentArgs that = (ShoppingListItemFragmentArgs) other;
                // Strings are compared null-safely by areEqual, so two null names count as equal.
                if (this.allowNameAndBrandModify == that.allowNameAndBrandModify && kotlin.jvm.internal.Intrinsics.areEqual(this.name, that.name) && kotlin.jvm.internal.Intrinsics.areEqual(this.brand, that.brand) && this.forceNoAddToInventory == that.forceNoAddToInventory) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Same 31-multiplier scheme as ActionToShoppingListItem. For example, false, null, null,
        // true gives ((0*31+0)*31+0)*31+1 = 1, and equal fields always give equal hashes, as
        // equals needs.
        boolean allowNameAndBrandModify = this.allowNameAndBrandModify;
        int result = allowNameAndBrandModify ? 1 : 0;
        int i = result * 31;
        String name = this.name;
        int result2 = (i + (name != null ? name.hashCode() : 0)) * 31;
        String brand = this.brand;
        int result3 = (result2 + (brand != null ? brand.hashCode() : 0)) * 31;
        boolean forceNoAddToInventory = this.forceNoAddToInventory;
        return result3 + (forceNoAddToInventory ? 1 : 0);
    }

    public String toString() {
        StringBuilder systemPrefix = StringFormatHelper.newBuilder("ShoppingListItemFragmentArgs(allowNameAndBrandModify=");
        systemPrefix.append(this.allowNameAndBrandModify);
        systemPrefix.append(", name=");
        systemPrefix.append(this.name);
        systemPrefix.append(", brand=");
        systemPrefix.append(this.brand);
        systemPrefix.append(", forceNoAddToInventory=");
        systemPrefix.append(this.forceNoAddToInventory);
        systemPrefix.append(")");
        return systemPrefix.toString();
    }

    public static final ShoppingListItemFragmentArgs fromBundle(Bundle bundle) {
        // When hasArgument reports false the flag becomes true, so editing is allowed unless the
        // caller explicitly passed false.
        boolean allowNameAndBrandModify = StringFormatHelper.hasArgument(bundle, "bundle", ShoppingListItemFragmentArgs.class, "allowNameAndBrandModify")
                ? bundle.getBoolean("allowNameAndBrandModify") : true;
        // Only the key's presence is checked; a key mapped to null passes and leaves name null.
        if (!bundle.containsKey("name")) {
            throw new IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue");
        }
        String name = bundle.getString("name");
        if (!bundle.containsKey("brand")) {
            throw new IllegalArgumentException("Required argument \"brand\" is missing and does not have an android:defaultValue");
        }
        String brand = bundle.getString("brand");
        // This flag is tested with containsKey directly, and defaults to false when the key is
        // absent.
        boolean forceNoAddToInventory = bundle.containsKey("forceNoAddToInventory") ? bundle.getBoolean("forceNoAddToInventory") : false;
        return new ShoppingListItemFragmentArgs(allowNameAndBrandModify, name, brand, forceNoAddToInventory);
    }
}
