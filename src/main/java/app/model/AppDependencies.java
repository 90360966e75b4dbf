/*
 * Bundles the Application, SharedPreferences and FlavorModel into one object, with all three set
 * once in the constructor and final afterwards.
 */
package app.model;

import android.app.Application;
import android.content.SharedPreferences;

import com.taldarel.ejuicemasterdiy.model.FlavorModel;

import kotlin.jvm.internal.Intrinsics;

public final class AppDependencies {
    public final Application application;
    public final SharedPreferences sharedPreferences;
    public final FlavorModel model;

    public AppDependencies(Application application, SharedPreferences sharedPreferences, FlavorModel model) {
        // Each argument is checked for null before assignment, so a missing dependency fails at
        // construction instead of at first use.
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        Intrinsics.checkNotNullParameter(model, "model");
        this.application = application;
        this.sharedPreferences = sharedPreferences;
        this.model = model;
    }
}
