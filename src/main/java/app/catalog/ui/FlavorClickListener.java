/*
 * Forwards a tap on a flavor row to the adapter's flavorClicks relay, emitting the flavor that row
 * was bound to when the listener was created.
 */
package app.catalog.ui;

import android.view.View;

import com.taldarel.ejuicemasterdiy.model.FlavorModel;

public final class FlavorClickListener
implements View.OnClickListener {
    public final FlavorModel.Flavor flavor;
    public final FlavorsAdapter flavorsAdapter;

    public FlavorClickListener(FlavorModel.Flavor flavor, FlavorsAdapter flavorsAdapter, FlavorsAdapter.FlavorViewHolder flavorViewHolder, int position) {
        this.flavor = flavor;
        this.flavorsAdapter = flavorsAdapter;
    }

    @Override
    public final void onClick(View v) {
        this.flavorsAdapter.flavorClicks.accept(this.flavor);
    }
}
