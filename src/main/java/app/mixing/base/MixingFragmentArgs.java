/*
 * Holds the single recipe argument passed to the mixing screen through the Navigation library and
 * rebuilds it from a Bundle. fromBundle rejects a missing or null recipe, and equality, hashing
 * and the text form all depend on the recipe alone.
 */
package app.mixing.base;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.taldarel.ejuicemasterdiy.db.entities.EJuiceRecipe;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class MixingFragmentArgs implements NavArgs {
   public final EJuiceRecipe recipe;

   public MixingFragmentArgs(EJuiceRecipe recipe) {
      super();
      this.recipe = recipe;
   }

   public static final MixingFragmentArgs fromBundle(Bundle bundle) {
      // The bundle needs this class loader to unparcel the recipe class.
      bundle.setClassLoader(MixingFragmentArgs.class.getClassLoader());
      if (!bundle.containsKey("recipe")) {
         throw new IllegalArgumentException("Required argument \"recipe\" is missing and does not have an android:defaultValue");
      } else {
         EJuiceRecipe recipe;
         // Checks at run time that the recipe type can be stored in a Bundle; if not, the argument
         // cannot be read at all.
         if (Parcelable.class.isAssignableFrom(EJuiceRecipe.class) || Serializable.class.isAssignableFrom(EJuiceRecipe.class)) {
            // bundle.get returns null for a key stored with a null value, which the next check
            // rejects.
            recipe = (EJuiceRecipe)bundle.get("recipe");
            if (recipe == null) {
               throw new IllegalArgumentException("Argument \"recipe\" is marked as non-null but was passed a null value.");
            }
         } else {
            throw new UnsupportedOperationException(EJuiceRecipe.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
         }

         return new MixingFragmentArgs(recipe);
      }
   }

   @Override
   public String toString() {
      return "MixingFragmentArgs(recipe=" + this.recipe + ")";
   }

   @Override
   public int hashCode() {
      EJuiceRecipe value = this.recipe;
      // A null recipe, which only the constructor allows, hashes to 0.
      return value != null ? value.hashCode() : 0;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof MixingFragmentArgs) {
            MixingFragmentArgs otherArgs = (MixingFragmentArgs)other;
            // Intrinsics.areEqual treats two null recipes as equal.
            if (Intrinsics.areEqual(this.recipe, otherArgs.recipe)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }
}
