/*
 * Passes the sort criteria chosen in the sorting dialog to the recipes list through one LiveData.
 * Each choice is wrapped in a SingleEvent.
 */
package com.taldarel.ejuicemasterdiy.view.recipe;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.taldarel.ejuicemasterdiy.db.entities.RecipesSortingCriteria;

import app.icons.SingleEvent;

/** Carries the sorting criteria chosen in the recipes sorting dialog to the recipes list. */
public final class RecipesSortingCriteriaViewModel extends ViewModel {
    /**
     * LiveData hands its last value to each new observer, so a later observer is given the last
     * choice too.
     */
    public final MutableLiveData<SingleEvent<RecipesSortingCriteria>> criteria = new MutableLiveData<>();

    public RecipesSortingCriteriaViewModel() {
        super();
    }
}
