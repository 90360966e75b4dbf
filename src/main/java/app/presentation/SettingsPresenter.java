/*
 * Presenter for the settings screen. It keeps the preference store, view and model, and turns each
 * category request from the view into a coroutine in the presenter's scope. The work of loading,
 * reordering and deleting categories is done in the matching coroutine helpers, each of which
 * receives this presenter.
 */
package app.presentation;

import app.model.EJuiceModel;
import app.preferences.PreferenceStore;
import app.recipe.callbacks.CategoryCallback;
import app.recipe.callbacks.RecipeCallback;

import com.taldarel.ejuicemasterdiy.db.entities.EJuiceCategory;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SettingsPresenter extends BasePresenter implements CategoryCallback {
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
    public final EJuiceModel model;

    // Each request runs in the presenter's scope, so leaving the screen cancels it.
    @Override
    public void loadCategories() {
        // EmptyCoroutineContext adds nothing, so the coroutine runs with the scope's own context:
        // the main dispatcher and the shared job.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> CategoriesReloadCoroutineKt.reloadCategoriesList(this, continuation));
    }

    @Override
    public void onCategoriesReordered(List<EJuiceCategory> categories) {
        // The list is passed on exactly as given, in the order the view reports it.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> CategoriesReorderCoroutineKt.reorderCategories(this, categories, continuation));
    }

    @Override
    public void deleteCategory(EJuiceCategory category) {
        // Of the three helpers, only this one also receives the launched coroutine's scope, in
        // addition to the presenter.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> CategoryDeleteCoroutineKt.deleteCategoryRequested(scope, this, category, continuation));
    }
}
