/*
 * Hilt setup for the shopping-list item fragment on BaseFragment: the first attach creates the
 * component context from the host context and, once per instance, casts the lazily created
 * fragment component to ShoppingListItemFragmentVisitor and calls open with the concrete
 * ShoppingListItemFragment. getContext, onGetLayoutInflater and getDefaultViewModelProviderFactory
 * all return Hilt-aware objects so injected bindings reach views and ViewModels. inject follows
 * super.onAttach because it needs the superclass's context.
 */
package app.ui.shoppinglist;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseFragment;

import com.taldarel.ejuicemasterdiy.view.shoppinglist.ShoppingListItemFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class ShoppingListItemFragmentBase extends BaseFragment implements GeneratedComponentManager<Object> {

    /**
     * Stays null until inject runs, which makes getContext return null before the fragment is
     * attached.
     */
    public ContextWrapper componentContext;

    /**
     * Declared volatile because generatedComponent reads it outside the lock before the locked
     * recheck.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Raised before open is called, so injection can happen only once for this instance.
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
        // Once the wrapper exists, further onAttach calls pass through here without doing any
        // work.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);

            if (!injected) {
                injected = true;
                ((ShoppingListItemFragmentVisitor) generatedComponent()).open((ShoppingListItemFragment) this);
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
