package com.taldarel.ejuicemasterdiy.view.flavorcatalog;

import androidx.lifecycle.LiveData;

import com.taldarel.ejuicemasterdiy.model.FlavorModel;

import app.icons.SingleEvent;

import k.o.d0;
import k.o.u;

import o.p.b.j_2;

/**
 * Holds the fields of a new flavor; saved and flavorResult are read-only views of their relays and
 * carry one-shot events.
 */
public final class NewFlavorViewModel extends d0 {
    public final FlavorModel flavorModel;
    public final u<SingleEvent<Boolean>> saveRelay;
    public final LiveData<SingleEvent<Boolean>> saved;
    public final u<SingleEvent<FlavorModel.Flavor>> flavorRelay;

    public final LiveData<SingleEvent<FlavorModel.Flavor>> flavorResult;
    /**
     * flavorId stays null until set, unlike the other fields, which start with defaults.
     */
    public Integer flavorId;
    public String brandName;
    public String flavorName;
    public float nicotine;


    public NewFlavorViewModel(FlavorModel flavorModel) {
        super();
        this.saveRelay = new u();
        this.saved = (LiveData)this.saveRelay;
        this.flavorRelay = new u();
        this.flavorResult = (LiveData)this.flavorRelay;
        this.flavorName = "";
        this.brandName = "";
        // Default nicotine strength for a new flavor.
        this.nicotine = 5.0F;
        j_2.e(flavorModel, "model");
        this.flavorModel = flavorModel;
    }

}
