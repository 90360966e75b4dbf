/*
 * Hilt fragment base that creates its component manager on first use and injects the
 * MixingFragment once, on attach. Both onAttach overloads call injectIfNecessary, which wraps the
 * base context in a FragmentContextWrapper and then passes the fragment to attachFragment on the
 * generated component. After that, getContext and onGetLayoutInflater both use the wrapped
 * context, and the default ViewModel factory comes from Hilt.
 */
package app.mixing.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.taldarel.ejuicemasterdiy.view.mixing.MixingFragment;

import app.ui.base.BaseFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.lifecycle.ViewModelProvider;

/**
 * A fragment that can be injected into using Hilt.
 */
public abstract class HiltMixingFragmentBase extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Null until the first attach, so getContext returns null before the fragment is attached.
     */
    public ContextWrapper componentContext;
    /**
     * Volatile, so a manager published by one thread inside the lock is fully visible to threads
     * that read it without the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    /**
     * Set before attachFragment runs, so injection happens at most once for this instance.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked read skips the lock once the manager exists, and
        // the check inside the lock stops two threads from each creating one.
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
        ContextWrapper contextWrapper = componentContext;
        // Attaching to a different activity than the one the stored wrapper came from throws,
        // because the component belongs to the first context.
        dagger.hilt.internal.Preconditions.checkState(
                contextWrapper == null ||
                        FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        injectIfNecessary();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNecessary();
    }

    public final void injectIfNecessary() {
        if (componentContext == null) {
            // super.getContext is needed because this class's getContext returns the wrapper,
            // which is still null at this point.
            Context context = super.getContext();
            this.componentContext = new FragmentContextWrapper(context, this);
            if (!injected) {
                injected = true;
                ((MixingFragmentListener) generatedComponent()).attachFragment((MixingFragment) this);
            }
        }
    }

    @Override
    public Context getContext() {
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this);
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get the Hilt fragment context instead of the plain
        // one.
        return LayoutInflater.from(
                new FragmentContextWrapper(layoutInflater, this));
    }
}
