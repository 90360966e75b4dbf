/*
 * Immutable value that pairs a flavor name with a match score. FlavorMatcher produces these values
 * and MatchPercentageComparator orders them, while equals, hashCode and toString all cover both
 * fields.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class FlavorMatchPercentage {
    public final String name;
    public final float matchPercentage;

    /**
     * The name must be non-null. The score is stored as given; in FlavorMatcher it is a count
     * divided by the number of input flavors.
     */
    public FlavorMatchPercentage(String str, float matchPercentage) {
        Intrinsics.checkNotNullParameter(str, "name");
        this.name = str;
        this.matchPercentage = matchPercentage;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof FlavorMatchPercentage) {
                FlavorMatchPercentage flavorMatchPercentage = (FlavorMatchPercentage) obj;
                // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which
                // keeps equals consistent with the floatToIntBits hash.
                if (Intrinsics.areEqual(this.name, flavorMatchPercentage.name) && Float.compare(this.matchPercentage, flavorMatchPercentage.matchPercentage) == 0) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.name;
        int floatToIntBits = Float.floatToIntBits(this.matchPercentage);
        // The name is final and checked non-null at construction, so this branch always runs. For
        // example, name "a" (hash 97) with score 0.5f gives 1056964608 + 3007.
        if (str != null) {
            return floatToIntBits + (str.hashCode() * 31);
        }
        return floatToIntBits;
    }

    @Override
    public String toString() {
        StringBuilder builder = common.util.StringFormatHelper.newBuilder("FlavorMatchPercentage(name=");
        builder.append(this.name);
        builder.append(", matchPercentage=");
        builder.append(this.matchPercentage);
        builder.append(")");
        return builder.toString();
    }
}
