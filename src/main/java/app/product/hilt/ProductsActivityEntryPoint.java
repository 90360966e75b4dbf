package app.product.hilt;

import com.taldarel.ejuicemasterdiy.view.product.ProductsActivity;

/** Generated entry point for injecting into the activity. */
public interface ProductsActivityEntryPoint {
    /**
     * Injects the activity's dependencies; called once per activity instance.
     */
    void injectActivity(ProductsActivity activity);
}
