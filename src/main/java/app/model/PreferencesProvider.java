package app.model;

import android.content.SharedPreferences;

import o.p.b.j_2;

/**
 * Keeps the preferences given at construction in a final field.
 */
public final class PreferencesProvider {
    public final SharedPreferences sharedPreferences;

    public PreferencesProvider(SharedPreferences sharedPreferences) {
        j_2.e(sharedPreferences, "sharedPreferences");
        this.sharedPreferences = sharedPreferences;
    }
}
