/*
 * Adds Hilt dependency injection to the category actions fragment, on top of TrackedFragment. The
 * first attach wraps the host context in a FragmentContextWrapper and injects the concrete
 * CategoryActionsFragment through a component that generatedComponent builds lazily. After that,
 * getContext and the layout inflater expose contexts tied to that wrapper, and ViewModels use
 * Hilt's default factory.
 */
package app.category.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.TrackedFragment;

import com.taldarel.ejuicemasterdiy.view.category.CategoryActionsFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * The cast during injection requires the runtime object to be a CategoryActionsFragment.
 */
public abstract class BaseCategoryActionsFragment extends TrackedFragment implements GeneratedComponentManager<Object> {

    // Holder of the generated component.
    public volatile FragmentComponentManager generatedComponentManager;

    // Lock for lazily creating the component manager.
    public final Object componentLock = new Object();

    // The ContextWrapper given to the developer from the getContext() methods.
    public ContextWrapper componentContext;

    // Have we injected this fragment yet?
    public boolean injected = false;

    // Lazily creates the component manager and returns its generated component.
    @Override
    public final Object generatedComponent() {
        // The volatile field plus the second check under componentLock make sure only one
        // FragmentComponentManager is created, even if several threads call this first.
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Attaching a second time is accepted only when the stored wrapper belongs to the same
        // activity; any other activity fails this check.
        dagger.hilt.internal.Preconditions.checkState(
            componentContext == null
                || FragmentComponentManager.findActivity(componentContext) == activity,
            "onAttach called multiple times with different Context! Hilt"
                + " Fragments should not be retained.");
        // The superclass attach must run first, because injectIfNecessary reads super.getContext()
        // to build the wrapper.
        injectIfNecessary();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNecessary();
    }

    // Wraps the host context once and injects this fragment on the first attach.
    public final void injectIfNecessary() {
        // A non-null componentContext means this fragment has already been wrapped, so later
        // attaches, including both overloads firing for one attach, skip the wrapping and the
        // injection.
        if (componentContext == null) {
            componentContext = new FragmentContextWrapper(super.getContext(), this);
            if (!injected) {
                injected = true;
                ((CategoryActionsFragmentInjector) generatedComponent()).inject((CategoryActionsFragment) this);
            }
        }
    }

    @Override
    public Context getContext() {
        // Null before the first attach; after it, the one wrapper built in injectIfNecessary.
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Rewraps the superclass inflater so that views inflated for this fragment see a context
        // bound to it.
        return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Default ViewModel creation goes through Hilt's fragment factory instead of the
        // superclass one.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this);
    }

}
