/*
 * Adds Hilt injection to the recipe screen. Either attach path wraps the host context once and
 * injects the screen through RecipeFragmentInjector. The component manager is created on first
 * request under a lock. The wrapped context then serves both getContext and the layout inflater,
 * so before the first attach getContext returns null.
 */
package app.recipe.edit;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.taldarel.ejuicemasterdiy.view.recipe.RecipeFragment;

import app.ui.base.BaseFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class RecipeFragmentBase extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Stays null until attach; it marks whether injectFragment has run and is what getContext
     * returns.
     */
    public ContextWrapper componentContext;
    /**
     * volatile, paired with the lock, so the double-checked creation in generatedComponent builds
     * and publishes exactly one manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set just before inject so a later call cannot inject the same instance twice.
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
        // If the stored wrapper belongs to another activity, this throws IllegalStateException;
        // the first attach passes because the wrapper is still null.
        dagger.hilt.internal.Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectFragment();
    }

    // Wraps the context once and injects the fragment on the first attach
    public final void injectFragment() {
        if (componentContext == null) {
            // super.getContext is used because this class's override would return the wrapper
            // being created here, which is still null.
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            if (!injected) {
                injected = true;
                ((RecipeFragmentInjector) generatedComponent()).inject((RecipeFragment) this);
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
