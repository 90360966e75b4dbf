/*
 * Suggests flavors that appear alongside the given flavor names in FlavorCache.brandFlavors,
 * scoring each by how many of the inputs' lists contain it. As a Callable it can run off the
 * calling thread, but the cache must be set first or the null check throws. The result leaves out
 * the input flavors, keeps one entry per name and is sorted with the lowest score first.
 */
package app.model;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

public final class FlavorMatcher<T> implements Callable {
    public final List<String> flavorNames;

    public FlavorMatcher(List list) {
        this.flavorNames = list;
    }

    @Override // java.util.concurrent.Callable
    public Object call() {
        List<String> flavorNames = this.flavorNames;
        // Collect every flavor associated with any of the given flavors
        ArrayList<String> relatedFlavors = new ArrayList<>();
        for (String flavorName : flavorNames) {
            Map<String, ? extends List<String>> map = FlavorCache.brandFlavors;
            Intrinsics.checkNotNull(map);
            List flavors = map.get(flavorName);
            // Names missing from the map add nothing and do not fail.
            if (flavors == null) {
                flavors = kotlin.collections.EmptyList.INSTANCE;
            }
            relatedFlavors.addAll(flavors);
        }
        // Score each related flavor by how many of the given flavors it appears with
        ArrayList<FlavorMatchPercentage> matches = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(relatedFlavors, 10));
        for (String flavor : relatedFlavors) {
            int count = 0;
            if (!relatedFlavors.isEmpty()) {
                for (String other : relatedFlavors) {
                    if (Intrinsics.areEqual(other, flavor) && ++count < 0) {
                        throw new ArithmeticException("Count overflow has happened.");
                    }
                }
            }
            // Example: for inputs [A, B], with A mapped to [X, Y] and B to [X], the related list
            // is [X, Y, X], so X scores 2/2 = 1.0 and Y scores 1/2 = 0.5. With no inputs this loop
            // never runs, so no division by zero happens.
            matches.add(new FlavorMatchPercentage(flavor, (float) count / flavorNames.size()));
        }
        ArrayList<FlavorMatchPercentage> newMatches = new ArrayList<>();
        for (FlavorMatchPercentage match : matches) {
            // Flavors that were themselves inputs are dropped, so only new suggestions remain.
            if (!flavorNames.contains(match.name)) {
                newMatches.add(match);
            }
        }
        HashSet<String> seenNames = new HashSet<>();
        ArrayList<FlavorMatchPercentage> distinctMatches = new ArrayList<>();
        for (FlavorMatchPercentage match : newMatches) {
            // Every copy of a name counted the same list and so carries the same score, which
            // means keeping only the first occurrence loses nothing.
            if (seenNames.add(match.name)) {
                distinctMatches.add(match);
            }
        }
        // The comparator sorts ascending, so the weakest match comes first.
        return kotlin.collections.CollectionsKt.toList(kotlin.collections.CollectionsKt.sortedWith(distinctMatches, new MatchPercentageComparator<>()));
    }
}
