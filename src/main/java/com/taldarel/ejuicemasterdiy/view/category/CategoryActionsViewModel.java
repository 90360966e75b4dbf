/*
 * Holds six MutableLiveData channels of SingleEvent values and no logic. The category fragments
 * post to it and observe it through one activity-scoped instance.
 */
package com.taldarel.ejuicemasterdiy.view.category;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.taldarel.ejuicemasterdiy.db.entities.EJuiceCategory;

import app.icons.SingleEvent;

/**
 * Activity-scoped answers of the category sheets to the categories screen: open, edit (by id),
 * select, delete-confirm and dismiss a category, and switch the reorder mode.
 */
public final class CategoryActionsViewModel extends ViewModel {
    public final MutableLiveData<SingleEvent<EJuiceCategory>> openCategoryEvent = new MutableLiveData<>();
    /**
     * Carries a category id, while the other category events carry the whole EJuiceCategory.
     */
    public final MutableLiveData<SingleEvent<Long>> editCategoryEvent = new MutableLiveData<>();
    public final MutableLiveData<SingleEvent<EJuiceCategory>> selectCategoryEvent = new MutableLiveData<>();
    public final MutableLiveData<SingleEvent<Boolean>> editModeEvent = new MutableLiveData<>();
    public final MutableLiveData<SingleEvent<EJuiceCategory>> confirmEvent = new MutableLiveData<>();
    public final MutableLiveData<SingleEvent<EJuiceCategory>> dismissEvent = new MutableLiveData<>();

    /**
     * A public no-argument constructor lets the default ViewModel factory create it.
     */
    public CategoryActionsViewModel() {
        super();
    }
}
