package app.product.hilt;

import com.taldarel.ejuicemasterdiy.view.product.ProductsFragment;

/** Generated entry point for injecting into the fragment. */
public interface ProductsFragmentEntryPoint {
    /**
     * Injects the fragment's dependencies; called once per fragment instance.
     */
    void inject(ProductsFragment fragment);
}
