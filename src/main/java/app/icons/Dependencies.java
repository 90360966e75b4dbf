package app.icons;

import app.model.EJuiceModel;
import app.preferences.PreferenceStore;

import o.p.b.j_2;

/**
 * Holds the model and preference store; the constructor rejects a null for either before
 * assigning.
 */
public final class Dependencies {
    public final EJuiceModel model;
    public final PreferenceStore preferenceManager;

    public Dependencies(EJuiceModel model, PreferenceStore preferenceManager) {
        j_2.e(model, "model");
        j_2.e(preferenceManager, "preferenceManager");
        this.model = model;
        this.preferenceManager = preferenceManager;
    }
}
