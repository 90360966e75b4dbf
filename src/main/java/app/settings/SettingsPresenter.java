/*
 * Holds the settings view callback and the preference store; other settings classes reach the
 * store through this presenter's field.
 */
package app.settings;

import app.presentation.BasePresenter;
import app.preferences.PreferenceStore;
import app.recipe.callbacks.SyncCallback;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsPresenter extends BasePresenter {
   public final SyncCallback view;
   public final PreferenceStore preferenceManager;

   public SettingsPresenter(SyncCallback view, PreferenceStore preferenceManager) {
      super();
      // Both arguments are required; a null fails here instead of at first use.
      Intrinsics.checkNotNullParameter(view, "view");
      Intrinsics.checkNotNullParameter(preferenceManager, "preferenceManager");
      this.view = view;
      this.preferenceManager = preferenceManager;
   }
}
