/*
 * Wraps SharedPreferences with typed getters and setters for fixed keys. Each setter writes its
 * value and then pushes the written key into the changes relay, so subscribers learn which
 * preference changed. Getters only read and emit nothing.
 */
package app.preferences;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class PreferenceStore {
    public PreferenceStore(SharedPreferences prefs) {
        Intrinsics.checkNotNullParameter(prefs, "prefs");
        this.prefs = prefs;
        // A PublishRelay delivers each key only to the subscribers present at the time of the
        // write, and nothing is replayed to later subscribers.
        com.jakewharton.rxrelay2.PublishRelay<String> relay = com.jakewharton.rxrelay2.PublishRelay.create();
        Intrinsics.checkNotNullExpressionValue(relay, "PublishRelay.create<String>()");
        this.changes = relay;
    }

    public final boolean isDatabaseSetUp() {
        return this.prefs.getBoolean("KEY_DATABASE_SETUP", false);
    }

    public final int getInventorySortingCriteria() {
        return this.prefs.getInt("KEY_INVENTORY_SORTING_CRITERIA", 0);
    }

    public final boolean isLightThemeOn() {
        return this.prefs.getBoolean("KEY_LIGHT_THEME_ON", false);
    }

    public final void setLightThemeOn(boolean z) {
        common.util.StringFormatHelper.putBoolean(this.prefs, "KEY_LIGHT_THEME_ON", z);
        this.changes.accept("KEY_LIGHT_THEME_ON");
    }

    public final void setMixWith(int mixWith) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a read right after this call already sees the new value.
        this.prefs.edit().putInt("KEY_MIX_WITH", mixWith).apply();
        this.changes.accept("KEY_MIX_WITH");
    }

    public final void saveBoolean(String key, boolean value) {
        this.prefs.edit().putBoolean(key, value).apply();
        this.changes.accept(key);
    }

    // Emits the key of every preference written through this store.
    public final com.jakewharton.rxrelay2.PublishRelay<String> changes;
    public final SharedPreferences prefs;

}
