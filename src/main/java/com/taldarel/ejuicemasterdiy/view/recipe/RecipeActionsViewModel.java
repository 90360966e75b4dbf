/*
 * Holds the state shared between the recipe-actions dialog and other observers in the same
 * activity. Each action (rename, category, mix, modify, clone, delete) has one MutableLiveData,
 * stored twice: as a writable requests field and as a read-only results field. The category list
 * is paired the same way, as categoriesSource and categories. The repository and recipe fields are
 * read by the background jobs and by the fragment's change checks.
 */
package com.taldarel.ejuicemasterdiy.view.recipe;

import androidx.lifecycle.LiveData;

import com.taldarel.ejuicemasterdiy.db.entities.EJuiceCategory;
import com.taldarel.ejuicemasterdiy.db.entities.EJuiceRecipe;

import app.icons.SingleEvent;
import app.model.EJuiceModel;

import java.util.List;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class RecipeActionsViewModel extends ViewModel {
    public final MutableLiveData<SingleEvent<EJuiceRecipe>> mixRequests;

    public final LiveData<SingleEvent<EJuiceRecipe>> mixResults;

    public final MutableLiveData<SingleEvent<EJuiceRecipe>> renameRequests;

    public final LiveData<SingleEvent<EJuiceRecipe>> renameResults;

    public final EJuiceModel repository;

    /**
     * Not assigned in this class. While it is null, the fragment's rename and category handlers
     * only edit the local recipe; they start no job and post no event.
     */
    public EJuiceRecipe recipe;

    public final MutableLiveData<SingleEvent<EJuiceRecipe>> cloneRequests;

    public final LiveData<SingleEvent<EJuiceRecipe>> cloneResults;

    public final LiveData<SingleEvent<EJuiceRecipe>> modifyResults;

    public final MutableLiveData<SingleEvent<EJuiceRecipe>> modifyRequests;

    public final MutableLiveData<SingleEvent<EJuiceRecipe>> deleteRequests;

    public final LiveData<SingleEvent<EJuiceRecipe>> deleteResults;

    public final LiveData<SingleEvent<List<EJuiceCategory>>> categories;

    public final MutableLiveData<SingleEvent<List<EJuiceCategory>>> categoriesSource;

    public final MutableLiveData<SingleEvent<EJuiceRecipe>> categoryRequests;

    public final LiveData<SingleEvent<EJuiceRecipe>> categoryResults;

    /**
     * Because each requests field and its results field are the same object, a setValue on a
     * request is delivered at once to observers of the matching results.
     */
    public RecipeActionsViewModel(EJuiceModel repository) {
        super();
        Intrinsics.checkNotNullParameter(repository, "model");

        this.repository = repository;
        MutableLiveData<SingleEvent<EJuiceRecipe>> requests = new MutableLiveData<>();
        this.renameRequests = requests;
        this.renameResults = requests;
        requests = new MutableLiveData<>();
        this.categoryRequests = requests;
        this.categoryResults = requests;
        requests = new MutableLiveData<>();
        this.mixRequests = requests;
        this.mixResults = requests;
        requests = new MutableLiveData<>();
        this.modifyRequests = requests;
        this.modifyResults = requests;
        requests = new MutableLiveData<>();
        this.cloneRequests = requests;
        this.cloneResults = requests;
        requests = new MutableLiveData<>();
        this.deleteRequests = requests;
        this.deleteResults = requests;
        MutableLiveData<SingleEvent<List<EJuiceCategory>>> categoryList = new MutableLiveData<>();
        this.categoriesSource = categoryList;
        this.categories = categoryList;
    }
}
