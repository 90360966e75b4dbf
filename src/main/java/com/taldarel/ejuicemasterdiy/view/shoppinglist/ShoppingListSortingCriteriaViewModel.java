/*
 * Holds the chosen shopping-list sort order as a single-use event. criteria is the same object as
 * mutableCriteria, exposed as read-only LiveData, and ShoppingListFragment observes it.
 */
package com.taldarel.ejuicemasterdiy.view.shoppinglist;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.icons.SingleEvent;
import app.model.SortOrder;

public final class ShoppingListSortingCriteriaViewModel extends ViewModel {
    public final MutableLiveData<SingleEvent<SortOrder>> mutableCriteria;
    public final LiveData<SingleEvent<SortOrder>> criteria;

    public ShoppingListSortingCriteriaViewModel() {
        this.mutableCriteria = new MutableLiveData();
        this.criteria = (LiveData)this.mutableCriteria;
    }
}
