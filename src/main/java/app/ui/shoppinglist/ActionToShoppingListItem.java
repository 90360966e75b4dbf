/*
 * Navigation action to the shopping list item screen carrying four arguments: a flag allowing name
 * and brand edits, the name, the brand, and a flag forcing no add to inventory. getArguments packs
 * them into a Bundle under keys equal to the field names, which
 * ShoppingListItemFragmentArgs.fromBundle reads back. getActionId supplies the action id. equals,
 * hashCode and toString treat all four fields as the value.
 */
package app.ui.shoppinglist;

import android.os.Bundle;

import com.taldarel.ejuicemasterdiy.R;

import common.util.StringFormatHelper;

public final class ActionToShoppingListItem implements androidx.navigation.NavDirections {

    public final boolean allowNameAndBrandModify;

    public final String name;

    public final String brand;

    public final boolean forceNoAddToInventory;

    public ActionToShoppingListItem(boolean allowNameAndBrandModify, String name, String brand, boolean forceNoAddToInventory) {
        this.allowNameAndBrandModify = allowNameAndBrandModify;
        this.name = name;
        this.brand = brand;
        this.forceNoAddToInventory = forceNoAddToInventory;
    }

    @Override
    public Bundle getArguments() {
        // Keys must match those read in ShoppingListItemFragmentArgs.fromBundle. Both strings are
        // put even when null, so the name and brand keys always exist and the required-key checks
        // there pass.
        Bundle result = new Bundle();
        result.putBoolean("allowNameAndBrandModify", this.allowNameAndBrandModify);
        result.putString("name", this.name);
        result.putString("brand", this.brand);
        result.putBoolean("forceNoAddToInventory", this.forceNoAddToInventory);
        return result;
    }

    @Override
    public int getActionId() {
        return R.id.action_toShoppingListItem;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ActionToShoppingListItem) {
                ActionToShoppingListItem that = (ActionToShoppingListItem) other;
                if (this.allowNameAndBrandModify == that.allowNameAndBrandModify && kotlin.jvm.internal.Intrinsics.areEqual(this.name, that.name) && kotlin.jvm.internal.Intrinsics.areEqual(this.brand, that.brand) && this.forceNoAddToInventory == that.forceNoAddToInventory) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        boolean allowNameAndBrandModify = this.allowNameAndBrandModify;
        // Each step multiplies by 31 and adds the next field, with booleans as 1 or 0 and null
        // strings as 0. For example, true, null, null, false gives ((1*31+0)*31+0)*31+0 = 29791.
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
        StringBuilder systemPrefix = StringFormatHelper.newBuilder("ActionToShoppingListItem(allowNameAndBrandModify=");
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
}
