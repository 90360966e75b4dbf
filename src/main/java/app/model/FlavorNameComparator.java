/*
 * Orders FlavorModel.Flavor items by name with case-sensitive String ordering; compareValues
 * places null names first.
 */
package app.model;

import com.taldarel.ejuicemasterdiy.model.FlavorModel;

import java.util.Comparator;

public final class FlavorNameComparator<T> implements Comparator<T> {
    @Override // java.util.Comparator
    public final int compare(T t, T t2) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((FlavorModel.Flavor) t).getName(), ((FlavorModel.Flavor) t2).getName());
    }
}
