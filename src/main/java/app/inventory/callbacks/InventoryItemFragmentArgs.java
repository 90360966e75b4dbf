/*
 * Navigation arguments holding one InventoryItem read from a Bundle under the key "item".
 * fromBundle checks that the key is present, that the item type can be stored in a Bundle and that
 * the value is not null, and throws otherwise. Equality, hashing and the string form depend only
 * on the item.
 */
package app.inventory.callbacks;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.taldarel.ejuicemasterdiy.db.entities.InventoryItem;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;
import common.util.StringFormatHelper;

public final class InventoryItemFragmentArgs implements NavArgs {
   public final InventoryItem item;

   public InventoryItemFragmentArgs(InventoryItem item) {
      this.item = item;
   }

   @SuppressWarnings("deprecation")
   public static final InventoryItemFragmentArgs fromBundle(Bundle bundle) {
      InventoryItem item;
      if (StringFormatHelper.hasArgument(bundle, "bundle", InventoryItemFragmentArgs.class, "item")) {
         // The type check runs on every call and throws before anything is read from the Bundle.
         if (!Parcelable.class.isAssignableFrom(InventoryItem.class) && !Serializable.class.isAssignableFrom(InventoryItem.class)) {
            throw new UnsupportedOperationException(StringFormatHelper.appendClassName(InventoryItem.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
         }

         // The untyped, deprecated Bundle.get is why the method suppresses deprecation warnings; a
         // value of another type stored under "item" fails this cast with ClassCastException.
         item = (InventoryItem) bundle.get("item");
         if (item == null) {
            throw new IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.");
         }
      } else {
         // Reached when the key check fails, because this argument has no default to fall back on.
         throw new IllegalArgumentException("Required argument \"item\" is missing and does not have an android:defaultValue");
      }

      return new InventoryItemFragmentArgs(item);
   }

   @Override
   public boolean equals(Object object) {
      if (this == object) {
         return true;
      } else if (!(object instanceof InventoryItemFragmentArgs)) {
         return false;
      } else {
         InventoryItemFragmentArgs other = (InventoryItemFragmentArgs) object;
         // Intrinsics.areEqual treats two null items as equal and otherwise defers to the item's
         // equals.
         return Intrinsics.areEqual(this.item, other.item);
      }
   }

   @Override
   public int hashCode() {
      // A null item hashes to 0, which matches equals treating two null items as equal.
      return this.item != null ? this.item.hashCode() : 0;
   }

   @Override
   public String toString() {
      StringBuilder builder = StringFormatHelper.newBuilder("InventoryItemFragmentArgs(item=");
      builder.append(this.item);
      builder.append(")");
      return builder.toString();
   }
}
