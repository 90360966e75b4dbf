/*
 * Orders FlavorMatchPercentage values by score, lowest first, for sorting FlavorMatcher's
 * suggestions.
 */
package app.model;

import java.util.Comparator;

public final class MatchPercentageComparator<T> implements Comparator<T> {
    @Override // java.util.Comparator
    public final int compare(T t, T t2) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((FlavorMatchPercentage) t).matchPercentage, ((FlavorMatchPercentage) t2).matchPercentage);
    }
}
