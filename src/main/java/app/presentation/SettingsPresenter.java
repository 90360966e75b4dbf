package app.presentation;

import app.model.EJuiceModel;
import app.preferences.PreferenceStore;
import app.recipe.callbacks.CategoryCallback;
import app.recipe.callbacks.RecipeCallback;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsPresenter extends BasePresenter implements CategoryCallback {
    /**
     * The null-check messages use the parameter names "preferenceManager" and "view", which differ
     * from the Java names here.
     */
    public SettingsPresenter(PreferenceStore preferenceStore, RecipeCallback recipeCallback, EJuiceModel eJuiceModel) {
        Intrinsics.checkNotNullParameter(preferenceStore, "preferenceManager");
        Intrinsics.checkNotNullParameter(recipeCallback, "view");
        Intrinsics.checkNotNullParameter(eJuiceModel, "model");
        this.preferences = preferenceStore;
        this.view = recipeCallback;
        this.model = eJuiceModel;
    }

    public final PreferenceStore preferences;
    public final RecipeCallback view;
    /**
     * The preferences and model are shared with callers, not owned by this presenter.
     */
    public final EJuiceModel model;

}
