/*
 * Bundles the e-juice model and the preference store into one object so both can be passed around
 * together.
 */
package app.icons;

import app.model.EJuiceModel;
import app.preferences.PreferenceStore;

import kotlin.jvm.internal.Intrinsics;

public final class Dependencies {
    public final EJuiceModel model;
    public final PreferenceStore preferenceManager;

    /**
     * Both arguments must be non-null, and the null checks throw before either field is assigned.
     */
    public Dependencies(EJuiceModel model, PreferenceStore preferenceManager) {
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(preferenceManager, "preferenceManager");
        this.model = model;
        this.preferenceManager = preferenceManager;
    }
}
