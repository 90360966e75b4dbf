package app.model;

import android.app.Application;
import android.content.SharedPreferences;

import com.taldarel.ejuicemasterdiy.model.FlavorModel;

import o.p.b.j_2;

/**
 * Groups the application, preferences and flavor model so they can be passed around as one final,
 * unchanging bundle.
 */
public final class AppDependencies {
    public final Application application;
    public final SharedPreferences sharedPreferences;
    public final FlavorModel model;

    public AppDependencies(Application application, SharedPreferences sharedPreferences, FlavorModel model) {
        j_2.e(application, "application");
        j_2.e(sharedPreferences, "sharedPreferences");
        j_2.e(model, "model");
        this.application = application;
        this.sharedPreferences = sharedPreferences;
        this.model = model;
    }
}
