package app.catalog.ui;

import com.taldarel.ejuicemasterdiy.view.flavorcatalog.FlavorFragment;

/**
 * Injection entry point; HiltFlavorFragment casts its generated component to this to fill
 * FlavorFragment's injected members.
 */
public interface FlavorFragmentInjector {
    public void inject(FlavorFragment fragment);
}
