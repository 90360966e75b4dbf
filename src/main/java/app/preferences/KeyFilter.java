package app.preferences;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

// Lets through only the preference key it was created for.
public final class KeyFilter<T> implements Predicate<Object> {
    @Override
    public boolean test(Object obj) {
        // The filter is applied to key strings only; any other value fails this cast.
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "it");
        // Compares by equality, so a null key lets nothing through.
        return Intrinsics.areEqual(str, this.key);
    }

    public KeyFilter(String key) {
        this.key = key;
    }

    public final String key;

}
