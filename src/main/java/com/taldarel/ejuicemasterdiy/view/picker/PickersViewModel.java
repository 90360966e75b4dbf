/*
 * Holds three event streams, for a picked recipe, a flavor and a picked flavor, each carrying
 * SingleEvent values. Each stream is a MutableLiveData field paired with a LiveData field that
 * points at the same object. Writers set values through the mutable field, and observers read
 * through the LiveData field.
 */
package com.taldarel.ejuicemasterdiy.view.picker;

import androidx.lifecycle.LiveData;

import com.taldarel.ejuicemasterdiy.db.entities.EJuiceRecipe;
import com.taldarel.ejuicemasterdiy.model.FlavorModel;

import app.icons.SingleEvent;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

/**
 * View model shared by the pickers to pass recipe and flavor events.
 */
public final class PickersViewModel extends ViewModel {
  public final MutableLiveData<SingleEvent<EJuiceRecipe>> recipeEvent;
  /**
   * Same object as recipeEvent, typed as LiveData so observers cannot set values through it.
   */
  public final LiveData<SingleEvent<EJuiceRecipe>> recipeEvents;
  public final MutableLiveData<SingleEvent<FlavorModel.Flavor>> flavorEvent;
  public final LiveData<SingleEvent<FlavorModel.Flavor>> flavorEvents;
  public final MutableLiveData<SingleEvent<FlavorModel.Flavor>> pickedFlavorEvent;
  public final LiveData<SingleEvent<FlavorModel.Flavor>> pickedFlavorEvents;

  public PickersViewModel() {
    this.recipeEvent = new MutableLiveData<>();
    this.recipeEvents = this.recipeEvent;
    this.flavorEvent = new MutableLiveData<>();
    this.flavorEvents = this.flavorEvent;
    this.pickedFlavorEvent = new MutableLiveData<>();
    this.pickedFlavorEvents = this.pickedFlavorEvent;
  }
}
