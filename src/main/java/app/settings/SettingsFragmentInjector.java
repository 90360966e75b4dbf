package app.settings;

import com.taldarel.ejuicemasterdiy.view.settings.SettingsFragment;

/**
 * Used as Hilt interface to inject into SettingsFragment
 *
 */
public interface SettingsFragmentInjector {

    /**
     * This is called once from BaseSettingsFragment.inject() to fill in this fragment's fields.
     */
    void inject(SettingsFragment settingsFragment);
}
