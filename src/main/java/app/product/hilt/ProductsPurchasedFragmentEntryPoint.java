package app.product.hilt;

import com.taldarel.ejuicemasterdiy.view.product.ProductsPurchasedFragment;

/** Generated entry point for injecting into the fragment. */
public interface ProductsPurchasedFragmentEntryPoint {
    /**
     * Injects the purchased fragment's dependencies; called once per instance.
     */
    void inject(ProductsPurchasedFragment fragment);
}
