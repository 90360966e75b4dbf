/*
 * Hilt setup for the add-to-shopping-list fragment: on first attach it wraps the host context in a
 * component context and injects the concrete AddToShoppingListFragment once through
 * AddToShoppingListFragmentInjector. The fragment component is created lazily and at most once,
 * and getContext, the layout inflater and the default ViewModel factory are all routed through
 * Hilt so views and ViewModels see injected bindings. inject runs after super.onAttach because it
 * reads the context the superclass has just received.
 */
package app.ui.shoppinglist;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseFragment;

import com.taldarel.ejuicemasterdiy.view.shoppinglist.AddToShoppingListFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class AddToShoppingListFragmentBase extends BaseFragment implements GeneratedComponentManager<Object> {

    /**
     * Null until the first inject, so getContext returns null before attach.
     */
    public ContextWrapper componentContext;

    /**
     * Volatile so the double-checked creation in generatedComponent hands other threads a fully
     * built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Set before the inject call so member injection happens at most once per instance.
     */
    public boolean injected = false;

    @Override
    public Context getContext() {
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper cw = componentContext;

        // An already created component context must belong to the activity being attached to.
        dagger.hilt.internal.Preconditions.checkState(cw == null || FragmentComponentManager.findActivity(cw) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        inject();
    }

    public final void inject() {
        // When both onAttach overloads run, the later call finds the context already set and does
        // nothing.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);

            if (!injected) {
                injected = true;
                ((AddToShoppingListFragmentInjector) generatedComponent()).inject((AddToShoppingListFragment) this);
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this);
    }

}
