/*
 * Holds the category being edited and exposes five event streams. Each stream is one
 * MutableLiveData object, kept in a field for posting and in a second field typed as read-only
 * LiveData for observers. A caller assigns the public category field first and then calls
 * updateCanSave. That method checks the current name and icon and posts the result to
 * canSaveEvent.
 */
package com.taldarel.ejuicemasterdiy.view.category;

import androidx.lifecycle.LiveData;

import com.taldarel.ejuicemasterdiy.db.entities.EJuiceCategory;

import app.icons.SingleEvent;
import app.model.EJuiceModel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import kotlin.text.StringsKt;

public final class EditCategoryViewModel extends ViewModel {
    public final EJuiceModel model;
    public final MutableLiveData<SingleEvent<String>> nameEvent;
    public final LiveData<SingleEvent<String>> nameEventData;
    public final MutableLiveData<SingleEvent<Integer>> iconEvent;
    public final LiveData<SingleEvent<Integer>> iconEventData;
    public final MutableLiveData<SingleEvent<Boolean>> canSaveEvent;
    public final LiveData<SingleEvent<Boolean>> canSaveEventData;
    public final MutableLiveData<SingleEvent<EJuiceCategory>> categoryEvent;
    public final LiveData<SingleEvent<EJuiceCategory>> categoryEventData;
    public final MutableLiveData<SingleEvent<EJuiceCategory>> deleteEvent;
    public final LiveData<SingleEvent<EJuiceCategory>> deleteEventData;
    /**
     * Public and nullable. updateCanSave reads it when called, so it must be assigned before that
     * call for the result to reflect the edit.
     */
    public EJuiceCategory category;

    /**
     * Each pair of fields shares one instance, so a value set through the mutable field is exactly
     * what observers of the matching LiveData field receive.
     */
    public EditCategoryViewModel(EJuiceModel model) {
        this.model = model;
        MutableLiveData<SingleEvent<String>> uVar = new MutableLiveData<>();
        this.nameEvent = uVar;
        this.nameEventData = uVar;
        MutableLiveData<SingleEvent<Integer>> uVar2 = new MutableLiveData<>();
        this.iconEvent = uVar2;
        this.iconEventData = uVar2;
        MutableLiveData<SingleEvent<Boolean>> uVar3 = new MutableLiveData<>();
        this.canSaveEvent = uVar3;
        this.canSaveEventData = uVar3;
        MutableLiveData<SingleEvent<EJuiceCategory>> uVar4 = new MutableLiveData<>();
        this.categoryEvent = uVar4;
        this.categoryEventData = uVar4;
        MutableLiveData<SingleEvent<EJuiceCategory>> uVar5 = new MutableLiveData<>();
        this.deleteEvent = uVar5;
        this.deleteEventData = uVar5;
    }

    /**
     * Yields true only when a category is set, its name has at least one non-whitespace character
     * and its icon id is not -1. For example, a name of "  " passes the length test but fails
     * isBlank, so false is posted. A name "Fruits" with icon id -1 also posts false.
     */
    public final void updateCanSave() {
        boolean canSave = false;
        EJuiceCategory category2 = this.category;
        if (category2 != null) {
            CharSequence name = category2.getName();
            if (name != null && name.length() > 0) {
                EJuiceCategory category3 = this.category;
                if (category3 != null) {
                    String name2 = category3.getName();
                    if (name2 != null && !StringsKt.isBlank(name2)) {
                        EJuiceCategory category4 = this.category;
                        if (!(category4 != null && category4.getIconid() == -1)) {
                            canSave = true;
                        }
                    }
                }
            }
        }
        // LiveData.setValue must be called on the main thread. A new SingleEvent is built on every
        // call, even when the result has not changed.
        this.canSaveEvent.setValue(new SingleEvent<>(Boolean.valueOf(canSave)));
    }
}
