package com.taldarel.ejuicemasterdiy.view.picker;

import androidx.lifecycle.LiveData;

import com.taldarel.ejuicemasterdiy.db.entities.EJuiceRecipe;
import com.taldarel.ejuicemasterdiy.model.FlavorModel;

import app.icons.SingleEvent;

import k.o.d0;
import k.o.u;

/**
 * View model shared by the pickers to pass recipe and flavor events.
 */
public final class PickersViewModel extends d0 {
  /**
   * Each writable stream is also exposed as read-only LiveData under its plural name; both fields
   * refer to the same object. SingleEvent lets each posted value be consumed at most once.
   */
  public final u<SingleEvent<EJuiceRecipe>> recipeEvent;
  public final LiveData<SingleEvent<EJuiceRecipe>> recipeEvents;
  public final u<SingleEvent<FlavorModel.Flavor>> flavorEvent;
  public final LiveData<SingleEvent<FlavorModel.Flavor>> flavorEvents;
  public final u<SingleEvent<FlavorModel.Flavor>> pickedFlavorEvent;
  public final LiveData<SingleEvent<FlavorModel.Flavor>> pickedFlavorEvents;

  public PickersViewModel() {
    this.recipeEvent = new u<>();
    this.recipeEvents = this.recipeEvent;
    this.flavorEvent = new u<>();
    this.flavorEvents = this.flavorEvent;
    this.pickedFlavorEvent = new u<>();
    this.pickedFlavorEvents = this.pickedFlavorEvent;
  }
}
