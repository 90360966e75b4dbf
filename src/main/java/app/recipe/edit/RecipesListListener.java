/*
 * Carries out the recipe list screen's actions for a recipes list fragment. These are updating the
 * action bar subtitle and activity title, navigating to a recipe, asking for delete confirmation
 * through a choice dialog, building and installing the list adapter, and reacting to a new sorting
 * criterion. It keeps no state of its own: everything it reads or changes lives on the fragment,
 * its activity, its view or its presenter. Most methods call requireActivity, requireContext or
 * requireView, so they throw when the fragment is detached or has no view.
 */
package app.recipe.edit;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.taldarel.ejuicemasterdiy.R;
import com.taldarel.ejuicemasterdiy.db.entities.EJuiceCategory;
import com.taldarel.ejuicemasterdiy.db.entities.EJuiceRecipe;
import com.taldarel.ejuicemasterdiy.db.entities.RecipesSortingCriteria;
import com.taldarel.ejuicemasterdiy.view.MainActivity;
import com.taldarel.ejuicemasterdiy.view.recipe.RecipesListFragment;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import app.presentation.CategoryPresenter;
import app.presentation.ReloadRecipesListCoroutineKt;
import app.recipe.callbacks.RecipeActions;
import app.ui.dialog.ChoiceDialogFragmentArgs;
import common.util.StringFormatHelper;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class RecipesListListener implements RecipeActions {
    /**
     * The only field. Every action reads or writes through this fragment.
     */
    private final RecipesListFragment fragment;

    public RecipesListListener(RecipesListFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.fragment = fragment;
    }

    @Override // app.recipe.callbacks.RecipeActions
    public void setRecipesListNumber(int recipesCount) {
        // The cast requires the host activity to be MainActivity, so any other host throws
        // ClassCastException. With no action bar, the count is simply not shown.
        ActionBar supportActionBar = ((MainActivity) this.fragment.requireActivity()).getSupportActionBar();
        if (supportActionBar == null) {
            return;
        }
        // getQuantityString picks the plural form from recipesCount and formats the same number
        // into it. For example, 1 selects the singular form and 3 the plural, each showing its
        // number.
        supportActionBar.setSubtitle(this.fragment.getResources().getQuantityString(R.plurals.recipes_count, recipesCount, Integer.valueOf(recipesCount)));
    }

    @Override // app.recipe.callbacks.RecipeActions
    public void openRecipe(EJuiceRecipe recipe) {
        Intrinsics.checkNotNullParameter(recipe, "recipe");
        // The controller is found from the fragment's place in a navigation host, so the fragment
        // must sit inside one.
        NavController navController = NavHostFragment.findNavController(this.fragment);
        Intrinsics.checkNotNullParameter(recipe, "eJuiceRecipe");
        // The recipe travels in the bundle as a Parcelable, or as a Serializable otherwise
        Bundle bundle = new Bundle();
        if (Parcelable.class.isAssignableFrom(EJuiceRecipe.class)) {
            bundle.putParcelable("eJuiceRecipe", recipe);
        } else {
            if (!Serializable.class.isAssignableFrom(EJuiceRecipe.class)) {
                // Reached only when the recipe type is neither Parcelable nor Serializable. This
                // is the same check RecipeFragmentArgs.fromBundle makes when reading.
                throw new UnsupportedOperationException(StringFormatHelper.appendClassName(EJuiceRecipe.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
            }
            bundle.putSerializable("eJuiceRecipe", (Serializable) (Object) recipe);
        }
        // Navigates along action_viewRecipe with no navigation options. The "eJuiceRecipe" key
        // matches the one RecipeFragmentArgs.fromBundle reads.
        navController.navigate(R.id.action_viewRecipe, bundle, null);
    }

    @Override // app.recipe.callbacks.RecipeActions
    public void confirmDelete(EJuiceRecipe recipe) {
        Intrinsics.checkNotNullParameter(recipe, "recipe");
        RecipesListFragment recipesListFragment = this.fragment;
        Objects.requireNonNull(recipesListFragment);
        Intrinsics.checkNotNullParameter(recipe, "recipe");
        // The dialog receives only texts and the fragment's requestCode, not the recipe. The
        // recipe to delete is therefore kept on the fragment.
        recipesListFragment.selectedRecipe = recipe;
        String title = recipesListFragment.getString(R.string.delete_recipe_confirm_title);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.delete_recipe_confirm_title)");
        String message = recipesListFragment.getString(R.string.delete_recipe_confirm_message);
        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.delete_recipe_confirm_message)");
        String cancelText = recipesListFragment.getString(R.string.no_wait);
        Intrinsics.checkNotNullExpressionValue(cancelText, "getString(R.string.no_wait)");
        String confirmText = recipesListFragment.getString(R.string.i_m_sure);
        Intrinsics.checkNotNullExpressionValue(confirmText, "getString(R.string.i_m_sure)");
        // The title, message and button texts are resolved to strings here so the dialog receives
        // plain text, then toBundle turns the args into the dialog's argument bundle.
        Bundle dialogArgs = new ChoiceDialogFragmentArgs(title, message, cancelText, confirmText, recipesListFragment.requestCode, null, 32).toBundle();
        DialogFragment dialogFragment = StringFormatHelper.createChoiceDialog(dialogArgs);
        FragmentActivity activity = recipesListFragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // Shown on the activity's fragment manager under the tag "confirmDelete".
        dialogFragment.show(activity.getSupportFragmentManager(), "confirmDelete");
    }

    @Override // app.recipe.callbacks.RecipeActions
    public void openCategory(EJuiceCategory category) {
        Intrinsics.checkNotNullParameter(category, "category");
        FragmentActivity activity = this.fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "fragment.requireActivity()");
        // The title is the category name, a space, then the R.string.recipes text. For example, a
        // category named Fruit gives "Fruit " followed by that text.
        activity.setTitle(category.getName() + " " + this.fragment.getString(R.string.recipes));
    }

    @Override // app.recipe.callbacks.RecipeActions
    public void removeRecipe(EJuiceRecipe recipe) {
        Intrinsics.checkNotNullParameter(recipe, "recipe");
        // Delegates straight to the fragment, just as RecipeRemovedHandler does.
        this.fragment.removeRecipe(recipe);
    }

    @Override // app.recipe.callbacks.RecipeActions
    public void showRecipes(List<EJuiceRecipe> recipes) {
        Intrinsics.checkNotNullParameter(recipes, "recipes");
        RecipesListFragment recipesListFragment = this.fragment;
        Objects.requireNonNull(recipesListFragment);
        Intrinsics.checkNotNullParameter(recipes, "recipes");
        Context context = recipesListFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "requireContext().applicationContext");
        // Each call builds a fresh adapter over a mutable copy of the list, so the adapter can
        // reorder or replace entries without touching the caller's list. The adapter is given the
        // application context, not the fragment's context.
        RecipeAdapter recipeAdapter = new RecipeAdapter(applicationContext, CollectionsKt.toMutableList((Collection) recipes), new RecipeListAdapterActions(recipesListFragment));
        // Drag mode follows the fragment's showDone flag as it stands when the list is shown. A
        // later change to the flag does not reach this adapter.
        recipeAdapter.dragEnabled = recipesListFragment.showDone;
        recipeAdapter.notifyDataSetChanged();
        RecyclerView rvRecipes = (RecyclerView) recipesListFragment.requireView().findViewById(R.id.rvRecipes);
        Intrinsics.checkNotNullExpressionValue(rvRecipes, "rvRecipes");
        // Setting the new adapter replaces the previous one along with its rows.
        rvRecipes.setAdapter(recipeAdapter);
        RecyclerView recyclerView = (RecyclerView) recipesListFragment.requireView().findViewById(R.id.rvRecipes);
        // The view is looked up again, and the layout animation is scheduled so the new rows
        // animate on the next layout pass.
        recyclerView.scheduleLayoutAnimation();
    }

    // Any criterion but manual sorting reloads the list; manual sorting switches the list into drag mode
    @Override // app.recipe.callbacks.RecipeActions
    public void onSortingCriteriaChanged(RecipesSortingCriteria mode, long categoryId) {
        Intrinsics.checkNotNullParameter(mode, "mode");
        // Only the category id goes to the reload coroutine, which runs in the presenter's scope.
        // The chosen criterion is not passed along, and manual sorting launches no reload at all.
        if (mode != RecipesSortingCriteria.SORT_MANUAL) {
            CategoryPresenter presenter = this.fragment.getPresenter();
            BuildersKt.launch(presenter.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ReloadRecipesListCoroutineKt.reloadRecipesList(scope, presenter, categoryId, continuation));
        } else {
            this.fragment.setShowDone(true);
        }
    }
}
