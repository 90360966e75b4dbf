package com.taldarel.ejuicemasterdiy.view.flavorcatalog;

import androidx.lifecycle.LiveData;

import com.taldarel.ejuicemasterdiy.model.FlavorModel;

import app.ui.base.RxViewModel;
import d.e.a.a;

import java.util.List;

import o.p.b.j_2;

/**
 * Filters flavors by a brand query and a flavor query; each query input is debounced before
 * filtering runs.
 */
public final class FlavorsViewModel extends RxViewModel {
    public final FlavorModel flavorModel;

    public String brandQuery;

    public final  a<List<FlavorModel.Flavor>> flavorsRelay;
    public final LiveData<List<FlavorModel.Flavor>> flavors;
    public final d.f.a.a<String> flavorQueryInput;
    public final d.f.a.a<String> brandQueryInput;
    public String flavorQuery;
    public FlavorModel.Flavor selectedFlavor;



    public FlavorsViewModel(FlavorModel flavorModel)
    {
        super();
        j_2.e(flavorModel, "model");

        this.flavorModel = flavorModel;
        this.flavorsRelay = new a<>();
        j_2.e(this.flavorsRelay, "$this$asLiveData");
        // flavors is the read-only view of flavorsRelay.
        this.flavors = this.flavorsRelay;
        d.f.a.a<String> flavorQueryInput = new d.f.a.a<>();
        j_2.d(flavorQueryInput, "PublishRelay.create<String>()");
        this.flavorQueryInput = flavorQueryInput;
        d.f.a.a<String> brandQueryInput = new d.f.a.a<>();
        j_2.d(brandQueryInput, "PublishRelay.create<String>()");
        this.brandQueryInput = brandQueryInput;
        // 100 ms delays mean quick typing starts one filter run after the pause rather than one
        // per keystroke.
        this.subscribeDelayed(this.brandQueryInput, 100L, new QueryHandler(0, this));
        this.subscribeDelayed(this.flavorQueryInput, 100L, new QueryHandler(1, this));
        // The brand query starts empty while flavorQuery starts null until the first flavor input
        // arrives.
        this.brandQuery = "";
    }
}
