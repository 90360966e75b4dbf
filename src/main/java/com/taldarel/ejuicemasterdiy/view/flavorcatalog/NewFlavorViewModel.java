/*
 * Holds the fields of a new-flavor form and two one-shot outputs: a save result as
 * SingleEvent<Boolean> and a flavor as SingleEvent<Flavor>. Each public LiveData is the same
 * object as its MutableLiveData relay. The defaults are empty names, nicotine 5.0, steepTime 0 and
 * a null flavorId.
 */
package com.taldarel.ejuicemasterdiy.view.flavorcatalog;

import androidx.lifecycle.LiveData;

import com.taldarel.ejuicemasterdiy.model.FlavorModel;

import app.icons.SingleEvent;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

public final class NewFlavorViewModel extends ViewModel {
    public final FlavorModel flavorModel;
    public final MutableLiveData<SingleEvent<Boolean>> saveRelay;
    public final LiveData<SingleEvent<Boolean>> saved;
    public final MutableLiveData<SingleEvent<FlavorModel.Flavor>> flavorRelay;

    public final LiveData<SingleEvent<FlavorModel.Flavor>> flavorResult;
    /**
     * flavorId is a boxed Integer, so it can be null, and it starts as null.
     */
    public Integer flavorId;
    public String brandName;
    public String flavorName;
    public float nicotine;
    /** Steeping days typed in the dialog; 0 when empty or not a number. */
    public int steepTime;


    public NewFlavorViewModel(FlavorModel flavorModel) {
        super();
        this.saveRelay = new MutableLiveData();
        this.saved = (LiveData)this.saveRelay;
        this.flavorRelay = new MutableLiveData();
        this.flavorResult = (LiveData)this.flavorRelay;
        this.flavorName = "";
        this.brandName = "";
        this.nicotine = 5.0F;
        // The model is checked only after the other fields are set, but a null model still throws
        // before the constructor returns.
        Intrinsics.checkNotNullParameter(flavorModel, "model");
        this.flavorModel = flavorModel;
    }

}
