package app.catalog.ui;

import com.taldarel.ejuicemasterdiy.view.flavorcatalog.BrandsFragment;

/**
 * Injection entry point; HiltBrandsFragment casts its generated component to this to fill
 * BrandsFragment's injected members.
 */
public interface BrandsFragmentInjector {
    public void inject(BrandsFragment fragment);
}
