/*
 * Holds the flavor search state. A string pushed into brandQueryInput or flavorQueryInput goes
 * through subscribeDelayed, with a delay argument of 100, to a QueryHandler. The handler stores
 * the string in brandQuery or flavorQuery and launches filterFlavors. Results reach observers
 * through flavors, which is the same LiveEvent as flavorsRelay.
 */
package com.taldarel.ejuicemasterdiy.view.flavorcatalog;

import androidx.lifecycle.LiveData;

import com.taldarel.ejuicemasterdiy.model.FlavorModel;

import app.ui.base.RxViewModel;
import common.liveevent.LiveEvent;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import com.jakewharton.rxrelay2.PublishRelay;

public final class FlavorsViewModel extends RxViewModel {
    public final FlavorModel flavorModel;

    /**
     * Starts as "" once the constructor finishes, whereas flavorQuery stays null until the first
     * flavor query arrives.
     */
    public String brandQuery;

    public final  LiveEvent<List<FlavorModel.Flavor>> flavorsRelay;
    public final LiveData<List<FlavorModel.Flavor>> flavors;
    public final PublishRelay<String> flavorQueryInput;
    public final PublishRelay<String> brandQueryInput;
    public String flavorQuery;
    public FlavorModel.Flavor selectedFlavor;



    public FlavorsViewModel(FlavorModel flavorModel)
    {
        super();
        Intrinsics.checkNotNullParameter(flavorModel, "model");

        this.flavorModel = flavorModel;
        this.flavorsRelay = new LiveEvent<>();
        Intrinsics.checkNotNullParameter(this.flavorsRelay, "$this$asLiveData");
        this.flavors = this.flavorsRelay;
        PublishRelay<String> flavorQueryInput = PublishRelay.create();
        Intrinsics.checkNotNullExpressionValue(flavorQueryInput, "PublishRelay.create<String>()");
        this.flavorQueryInput = flavorQueryInput;
        PublishRelay<String> brandQueryInput = PublishRelay.create();
        Intrinsics.checkNotNullExpressionValue(brandQueryInput, "PublishRelay.create<String>()");
        this.brandQueryInput = brandQueryInput;
        // Handler kind 0 writes brandQuery and kind 1 writes flavorQuery, so these kinds must
        // match their relays.
        this.subscribeDelayed(this.brandQueryInput, 100L, new QueryHandler(0, this));
        this.subscribeDelayed(this.flavorQueryInput, 100L, new QueryHandler(1, this));
        this.brandQuery = "";
    }
}
