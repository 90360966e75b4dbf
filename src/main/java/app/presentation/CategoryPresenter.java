/*
 * Holds the view and model for a category screen's presenter, together with the category in use,
 * on top of BasePresenter's coroutine scope.
 */
package app.presentation;

import app.model.EJuiceModel;
import app.recipe.callbacks.RecipeActions;
import com.taldarel.ejuicemasterdiy.db.entities.EJuiceCategory;

import kotlin.jvm.internal.Intrinsics;

public final  class CategoryPresenter extends BasePresenter {
    public CategoryPresenter(RecipeActions recipeActions, EJuiceModel eJuiceModel) {
        Intrinsics.checkNotNullParameter(recipeActions, "view");
        Intrinsics.checkNotNullParameter(eJuiceModel, "model");
        this.view = recipeActions;
        this.model = eJuiceModel;
    }

    public final RecipeActions view;
    public final EJuiceModel model;

    /**
     * Null until assigned, because the constructor does not set it.
     */
    public EJuiceCategory category;
}
