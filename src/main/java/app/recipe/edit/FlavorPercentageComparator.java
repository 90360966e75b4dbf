/*
 * Sorts flavors from highest to lowest percentage.
 */
package app.recipe.edit;

import com.taldarel.ejuicemasterdiy.model.FlavorModel;

import java.util.Comparator;

/**
 * Orders flavors by descending percentage.
 */
public final class FlavorPercentageComparator<T> implements Comparator<T> {
   @Override
   public final int compare(T first, T second) {
      // The operands are swapped to reverse the order, and both are cast, so any non-Flavor
      // element throws ClassCastException.
      return kotlin.comparisons.ComparisonsKt.compareValues(((FlavorModel.Flavor)second).getPercentage(), ((FlavorModel.Flavor)first).getPercentage());
   }
}
