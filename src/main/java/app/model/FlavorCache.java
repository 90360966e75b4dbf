/*
 * Process-wide static map keyed by flavor name; it stays null until assigned, and FlavorMatcher
 * and MapResultObserver throw if they read it first.
 */
package app.model;

import java.util.List;
import java.util.Map;

public final class FlavorCache {
    public static Map<String, ? extends List<String>> brandFlavors;
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }
    }
}
