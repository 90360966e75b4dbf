/*
 * Once the activity's context becomes available, this listener performs the activity's one-time
 * member injection through its generated component.
 */
package app.product.hilt;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.taldarel.ejuicemasterdiy.view.product.ProductsActivity;

public class ProductsActivityInjector implements OnContextAvailableListener {
    public final ProductsBaseActivity activity;

    public ProductsActivityInjector(ProductsBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        ProductsBaseActivity activity = this.activity;
        // The flag is set before injecting, so repeated context callbacks do nothing and injection
        // runs at most once per activity instance.
        if (!activity.injected) {
            activity.injected = true;
            ((ProductsActivityEntryPoint) activity.generatedComponent()).injectActivity((ProductsActivity) activity);
        }
    }
}
