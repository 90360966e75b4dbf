/*
 * Shows a quick-actions dialog for one recipe and turns each user choice into an event on a view
 * model scoped to the activity. onActivityCreated takes the recipe from saved state or, failing
 * that, from navigation arguments. It then observes the category list and starts an init job on
 * the main dispatcher. Rename and category changes edit the local recipe, start a database update
 * on the IO dispatcher only when the view model's recipe differs, and then post an event. Mix,
 * modify, clone and delete post their event and call dismiss(). onSaveInstanceState writes the
 * recipe back under the "recipe" key.
 */
package com.taldarel.ejuicemasterdiy.view.recipe;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldarel.ejuicemasterdiy.R;
import com.taldarel.ejuicemasterdiy.db.entities.EJuiceCategory;
import com.taldarel.ejuicemasterdiy.db.entities.EJuiceRecipe;
import com.taldarel.ejuicemasterdiy.view.component.RecipeActionsView;

import app.recipe.edit.CategoriesReadyHandler;
import app.recipe.edit.CategoryUpdateJobKt;
import app.recipe.edit.NameUpdateJobKt;
import app.recipe.edit.RecipeActionsFragmentArgs;
import app.recipe.edit.RecipeActionsFragmentBase;
import app.recipe.edit.RecipeActionsInitJobKt;
import app.icons.SingleEvent;

import kotlinx.coroutines.Dispatchers;

import java.util.Objects;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.NavArgsLazy;
import kotlin.Lazy;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class RecipeActionsFragment extends RecipeActionsFragmentBase implements RecipeActionsView.RecipeActionsListener {
    public View rootView;

    /**
     * Set in onActivityCreated. Every handler below throws UninitializedPropertyAccessException
     * while it is still null, so no action may run before that callback.
     */
    public EJuiceRecipe recipe;

    /**
     * Resolved on the first getViewModel() call from the activity's ViewModelStore and default
     * factory. Other fragments of the same activity therefore get this same instance, and it
     * outlives the dialog.
     */
    public final Lazy viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RecipeActionsViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this));

    /**
     * Parses RecipeActionsFragmentArgs from getArguments() on first access. It throws
     * IllegalStateException if the fragment was created without arguments.
     */
    public final NavArgsLazy argsLazy = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(RecipeActionsFragmentArgs.class), new ArgumentsProvider(this));

    /**
     * The local recipe is renamed first; the comparison then uses the view model's recipe. For
     * example, if vm.recipe is named "Mango" and name is "Mango Ice", an update job starts and a
     * rename event is posted. If vm.recipe is null or already has that name, nothing else happens.
     * The dialog stays open in every case.
     */
    @Override
    public void onRecipeNameChanged(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        EJuiceRecipe current = recipe;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recipe");
            throw null;
        }
        current.setName(name);
        RecipeActionsViewModel vm = getViewModel();
        Objects.requireNonNull(vm);
        Intrinsics.checkNotNullParameter(name, "name");
        boolean didAction = false;
        EJuiceRecipe u1 = vm.recipe;
        if (u1 != null && !Intrinsics.areEqual(u1.getName(), name)) {
            // The job captures u1, vm and name and runs in viewModelScope, so it is not cancelled
            // when this fragment goes away.
            BuildersKt.launch(ViewModelKt.getViewModelScope(vm), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> NameUpdateJobKt.updateRecipeName(u1, vm, name, continuation));
            didAction = true;
        }
        if (didAction) {
            RecipeActionsViewModel vm1 = getViewModel();
            EJuiceRecipe it = recipe;
            if (it == null) {
                Intrinsics.throwUninitializedPropertyAccessException("recipe");
                throw null;
            }
            Objects.requireNonNull(vm1);
            Intrinsics.checkNotNullParameter(it, "recipe");
            // The event is posted right after the launch and does not wait for the database job to
            // finish. setValue must run on the main thread.
            vm1.renameRequests.setValue(new SingleEvent<>(it));
        }
    }

    @Override
    public void onMixItNow() {
        RecipeActionsViewModel vm = getViewModel();
        EJuiceRecipe it = recipe;
        if (it == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recipe");
            throw null;
        }
        Objects.requireNonNull(vm);
        Intrinsics.checkNotNullParameter(it, "recipe");
        vm.mixRequests.setValue(new SingleEvent<>(it));
        dismiss();
    }

    @Override
    public void onModifyRecipe() {
        RecipeActionsViewModel vm = getViewModel();
        EJuiceRecipe it = recipe;
        if (it == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recipe");
            throw null;
        }
        Objects.requireNonNull(vm);
        Intrinsics.checkNotNullParameter(it, "recipe");
        vm.modifyRequests.setValue(new SingleEvent<>(it));
        dismiss();
    }

    @Override
    public void onCloneRecipe() {
        RecipeActionsViewModel vm = getViewModel();
        EJuiceRecipe it = recipe;
        if (it == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recipe");
            throw null;
        }
        Objects.requireNonNull(vm);
        Intrinsics.checkNotNullParameter(it, "recipe");
        vm.cloneRequests.setValue(new SingleEvent<>(it));
        dismiss();
    }

    @Override
    public void onDeleteRecipe() {
        RecipeActionsViewModel vm = getViewModel();
        EJuiceRecipe it = recipe;
        if (it == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recipe");
            throw null;
        }
        Objects.requireNonNull(vm);
        Intrinsics.checkNotNullParameter(it, "recipe");
        vm.deleteRequests.setValue(new SingleEvent<>(it));
        dismiss();
    }

    @Override
    public void onCategorySelected(EJuiceCategory category) {
        Intrinsics.checkNotNullParameter(category, "category");
        EJuiceRecipe current = recipe;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recipe");
            throw null;
        }
        current.setCategory_id(category.getId());
        RecipeActionsViewModel vm = getViewModel();
        long id = category.getId();
        boolean didAction = false;
        EJuiceRecipe u1 = vm.recipe;
        if (u1 != null && u1.getCategory_id() != id) {
            // The id is read once into a local variable, so the job receives the same value that
            // was compared.
            BuildersKt.launch(ViewModelKt.getViewModelScope(vm), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> CategoryUpdateJobKt.updateRecipeCategory(u1, vm, id, continuation));
            didAction = true;
        }
        if (didAction) {
            RecipeActionsViewModel vm1 = getViewModel();
            EJuiceRecipe u2 = recipe;
            if (u2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("recipe");
                throw null;
            }
            Objects.requireNonNull(vm1);
            Intrinsics.checkNotNullParameter(u2, "recipe");
            vm1.categoryRequests.setValue(new SingleEvent<>(u2));
            dismiss();
        }
    }

    public void clearViewCache() {}

    /**
     * The first call creates or fetches the activity-scoped instance. It needs the fragment
     * attached to an activity, because the store and factory suppliers call requireActivity().
     */
    public final RecipeActionsViewModel getViewModel() {
        return (RecipeActionsViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The passed inflater is only null-checked. Inflation goes through
        // LayoutInflater.from(requireContext()).
        View inflate = LayoutInflater.from(requireContext()).inflate(R.layout.fragment_dialog_recipe_actions, container, false);
        this.rootView = inflate;
        if (inflate != null) {
            View tvTitle;
            if ((tvTitle = inflate.findViewById(R.id.tvTitle)) != null) {
                ((TextView) tvTitle).setText(this.getString(R.string.quick_actions));
            }
        }
        View rootView = this.rootView;
        if (rootView != null) {
            View ivClose;
            if ((ivClose = rootView.findViewById(R.id.ivClose)) != null) {
                ((ImageView) ivClose).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        dismiss();
                    }
                });
            }
        }
        return this.rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Saved state takes precedence over the navigation arguments. After recreation, the dialog
        // therefore keeps the name and category edits made to the local recipe, which
        // onSaveInstanceState stored.
        EJuiceRecipe restored = savedInstanceState != null ? (EJuiceRecipe) savedInstanceState.getParcelable("recipe") : null;
        if (restored == null) {
            RecipeActionsFragmentArgs args = (RecipeActionsFragmentArgs) this.argsLazy.getValue();
            restored = args.recipe;
        }
        this.recipe = restored;
        // The observer is bound to the view lifecycle. Each categories event is passed to
        // CategoriesReadyHandler through SingleEvent.consume.
        getViewModel().categories.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object t) {
                ((SingleEvent) t).consume(new CategoriesReadyHandler(RecipeActionsFragment.this));
            }
        });
        RecipeActionsViewModel vm = getViewModel();
        EJuiceRecipe it = recipe;
        if (it == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recipe");
            throw null;
        }
        Objects.requireNonNull(vm);
        Intrinsics.checkNotNullParameter(it, "recipe");
        // The init job runs on the main dispatcher within viewModelScope and receives the recipe
        // that was just resolved.
        BuildersKt.launch(ViewModelKt.getViewModelScope(vm), Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> RecipeActionsInitJobKt.recipeActionsInit(vm, it, continuation));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        EJuiceRecipe recipe = this.recipe;
        if (recipe == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recipe");
            throw null;
        }
        outState.putParcelable("recipe", recipe);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
