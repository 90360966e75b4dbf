/*
 * Holds the recipe screen's state so it survives view re-creation. RecipeFragment reads recipe and
 * observes categories, messages and deletedRecipe; recipeInit and the change functions fill them.
 * Each LiveData wraps its value in a SingleEvent, which the fragment consumes with a handler.
 */
package com.taldarel.ejuicemasterdiy.view.recipe;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.taldarel.ejuicemasterdiy.db.entities.EJuiceCategory;
import com.taldarel.ejuicemasterdiy.db.entities.EJuiceRecipe;

import app.icons.SingleEvent;
import app.model.EJuiceModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * State of the recipe details screen: the recipe being edited (a copy set by recipeInit), the
 * category list and the note to show, and a one-shot event once the recipe was deleted.
 */
public final class RecipeViewModel extends ViewModel {
    public final EJuiceModel repository;
    /**
     * Null until recipeInit has run; RecipeFragment's actions return early while it is null.
     */
    public EJuiceRecipe recipe;
    public final MutableLiveData<SingleEvent<List<EJuiceCategory>>> categories = new MutableLiveData<>();
    public final MutableLiveData<SingleEvent<String>> messages = new MutableLiveData<>();
    public final MutableLiveData<SingleEvent<EJuiceRecipe>> _deletedRecipe = new MutableLiveData<>();
    /**
     * The same object as _deletedRecipe, exposed under the read-only LiveData type.
     */
    public final LiveData<SingleEvent<EJuiceRecipe>> deletedRecipe = _deletedRecipe;

    public RecipeViewModel(EJuiceModel repository) {
        super();
        // Throws NullPointerException when the repository is null, so the ViewModel is never built
        // without one.
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }
}
