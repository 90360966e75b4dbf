/*
 * Hilt setup on top of TrackedFragment with the same attach flow as the other fragment bases: the
 * first attach wraps the host context in a component context and injects once through
 * ShoppingListItemInjector, passing this instance cast to SortingCriteriaDialogFragment, so the
 * cast holds only for subclasses of that type. The component manager is built lazily under a lock,
 * and the context, layout inflater and default ViewModel factory all come from Hilt.
 */
package app.ui.shoppinglist;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.TrackedFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltBaseFragment extends TrackedFragment implements GeneratedComponentManager<Object> {

    /**
     * Returned by getContext, so the fragment reports no context until inject has run.
     */
    public ContextWrapper componentContext;

    /**
     * Read twice in generatedComponent; volatile keeps the unlocked first read from seeing a
     * half-built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Flipped before injecting so no later path can inject members a second time.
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
        // The null check turns repeat onAttach calls into no-ops once the wrapper exists.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);

            if (!injected) {
                injected = true;
                ((ShoppingListItemInjector) generatedComponent()).inject((SortingCriteriaDialogFragment) this);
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
