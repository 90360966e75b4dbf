/*
 * Gives a fragment Hilt injection. On attach, the host context is wrapped once, the component
 * manager is created lazily, and the fragment is injected through ListAdapterInjector as a
 * SaveRecipeDialog, so only that type passes the cast. getContext and the layout inflater both
 * return wrapped contexts. Before the first attach, getContext returns null.
 */
package app.recipe.edit;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.TrackedFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class InjectableFragmentBase extends TrackedFragment implements GeneratedComponentManager<Object> {
    /**
     * Null until the first attach; injectFragment uses its null state to run only once, and
     * getContext returns it directly.
     */
    public ContextWrapper componentContext;
    /**
     * volatile so the double-checked creation in generatedComponent hands a fully built manager to
     * other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Second guard: once true, inject is not called again for this instance.
     */
    public boolean injected = false;

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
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
        // Reattaching to a different activity fails here with IllegalStateException, because the
        // stored wrapper still leads to the old activity.
        dagger.hilt.internal.Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectFragment();
    }

    // Wraps the context once and injects the fragment on the first attach
    public final void injectFragment() {
        if (componentContext == null) {
            // super.getContext gives the raw host context; this class's getContext would return
            // the wrapper, still null at this point.
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            if (!injected) {
                injected = true;
                ((ListAdapterInjector) generatedComponent()).inject((SaveRecipeDialog) this);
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
