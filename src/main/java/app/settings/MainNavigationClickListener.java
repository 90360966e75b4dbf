/*
 * Flips the light-theme preference when its view is clicked, then opens a new MainActivity and
 * finishes the current activity.
 */
package app.settings;

import android.content.Intent;
import android.view.View;

import app.preferences.PreferenceStore;
import com.taldarel.ejuicemasterdiy.view.MainActivity;
import com.taldarel.ejuicemasterdiy.view.settings.SettingsFragment;
import kotlin.jvm.internal.Intrinsics;

public final class MainNavigationClickListener implements View.OnClickListener {
   public final SettingsFragment fragment;

   @Override
   public final void onClick(View view) {
      SettingsPresenter presenter = this.fragment.presenter;
      // presenter must be set before any click, or this throws
      // UninitializedPropertyAccessException; the throw null after it is never reached.
      if (presenter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("presenter");
         throw null;
      }

      // toggle the preference, then restart MainActivity
      PreferenceStore preferenceManager = presenter.preferenceManager;
      // XOR with true negates the stored value.
      preferenceManager.setLightThemeOn(preferenceManager.isLightThemeOn() ^ true);
      // requireContext and requireActivity throw IllegalStateException if the fragment has been
      // detached by the time of the click.
      Intent intent = new Intent(this.fragment.requireContext(), MainActivity.class);
      this.fragment.startActivity(intent);
      this.fragment.requireActivity().finish();
   }

   public MainNavigationClickListener(SettingsFragment fragment) {
      this.fragment = fragment;
   }
}
