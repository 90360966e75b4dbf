/*
 * Hooks the recipes-list screen into Hilt. The first attach wraps the host context and injects the
 * screen through RecipesListInjector. The component manager is created lazily by double-checked
 * locking. getContext and the layout inflater then hand out the wrapped context, which is null
 * before attach, so anything calling getContext earlier gets null.
 */
package app.recipe.edit;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.taldarel.ejuicemasterdiy.view.recipe.RecipesListFragment;

import app.ui.base.BaseFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class RecipesListFragmentBase extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Null before attach; once set, injectFragment does nothing more and getContext returns it.
     */
    public ContextWrapper componentContext;
    /**
     * volatile, so the null check outside the lock sees a manager only after it is fully
     * constructed.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Flipped before inject runs, so even a repeated call skips a second injection.
     */
    public boolean injected = false;

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = getLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // A reattach with a different activity throws IllegalStateException; a first attach passes
        // because the wrapper is still null.
        dagger.hilt.internal.Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectFragment();
    }

    // Wraps the context once and injects the fragment on the first attach
    public final void injectFragment() {
        if (componentContext == null) {
            // Takes the raw host context from the superclass, since this class's getContext would
            // return the wrapper, which is still unset.
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            if (!injected) {
                injected = true;
                ((RecipesListInjector) generatedComponent()).inject((RecipesListFragment) this);
            }
        }
    }

    @Override
    public Context getContext() {
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectFragment();
    }
}
