package app.catalog.ui;

import com.taldarel.ejuicemasterdiy.view.flavorcatalog.FlavorsFragment;

/**
 * Injection entry point that a generated Hilt component implements so a FlavorsFragment can be
 * injected.
 */
public interface FlavorsFragmentInjector {
    public void inject(FlavorsFragment fragment);
}
