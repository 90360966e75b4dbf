/*
 * Hilt setup for the shopping-list fragment on BaseFragment: the first attach wraps the host
 * context in a component context, then casts the lazily built fragment component to
 * ShoppingListFragmentVisitor and calls open with the concrete ShoppingListFragment, once per
 * instance. Context, layout inflater and default ViewModel factory are routed through Hilt so
 * injected bindings reach views and ViewModels. super.onAttach must run before inject, which reads
 * the context the superclass stores.
 */
package app.ui.shoppinglist;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseFragment;

import com.taldarel.ejuicemasterdiy.view.shoppinglist.ShoppingListFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class ShoppingListFragmentBase extends BaseFragment implements GeneratedComponentManager<Object> {

    /**
     * Wrapper built from the host context; getContext returns it, so it stays null before attach.
     */
    public ContextWrapper componentContext;

    /**
     * Volatile for the double-checked locking in generatedComponent, so a thread that skips the
     * lock still sees a complete manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Set ahead of the open call, limiting injection to one time per instance.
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
        // A second onAttach overload finds the wrapper present and skips everything, including the
        // injection.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);

            if (!injected) {
                injected = true;
                ((ShoppingListFragmentVisitor) generatedComponent()).open((ShoppingListFragment) this);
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
