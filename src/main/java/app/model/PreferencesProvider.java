/*
 * Wraps one non-null SharedPreferences instance in a final field so it can be passed around as a
 * single dependency.
 */
package app.model;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class PreferencesProvider {
    public final SharedPreferences sharedPreferences;

    public PreferencesProvider(SharedPreferences sharedPreferences) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        this.sharedPreferences = sharedPreferences;
    }
}
