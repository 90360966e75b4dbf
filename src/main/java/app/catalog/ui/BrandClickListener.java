/*
 * Forwards a tap on a brand row to the adapter's brandClicks relay, emitting the brand that row
 * was bound to.
 */
package app.catalog.ui;

import android.view.View;

import com.taldarel.ejuicemasterdiy.view.flavorcatalog.BrandsViewModel;

public final class BrandClickListener
implements View.OnClickListener {
    /**
     * Captured at bind time; each bind of a row with a brand installs a new listener carrying the
     * brand it now shows.
     */
    public final BrandsViewModel.Brand brand;
    public final BrandsAdapter brandsAdapter;

    public BrandClickListener(BrandsViewModel.Brand brand, BrandsAdapter brandsAdapter, BrandViewHolder brandViewHolder) {
        this.brand = brand;
        this.brandsAdapter = brandsAdapter;
    }

    @Override
    public final void onClick(View view) {
        this.brandsAdapter.brandClicks.accept(this.brand);
    }
}
