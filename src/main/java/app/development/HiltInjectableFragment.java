/*
 * Base fragment that sets up dependency injection on attach: it wraps the host context, lazily
 * creates a FragmentComponentManager and injects itself through DevelopmentInjector. Both onAttach
 * overloads lead to injectIfNecessary, and the contextWrapper and injected fields keep that from
 * running twice. getContext and the layout inflater both hand out wrappers tied to this fragment.
 * The cast in injection means the concrete instance must be a DevelopmentFragment.
 */
package app.development;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.taldarel.ejuicemasterdiy.development.DevelopmentFragment;

import app.ui.base.BaseFragment;

import androidx.lifecycle.ViewModelProvider;

public abstract class HiltInjectableFragment extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Null until the first attach; after that it is what getContext returns.
     */
    public ContextWrapper contextWrapper;
    /**
     * Volatile so that a thread reading it outside the lock sees a fully built manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Wrapping the inflater's context lets views inflated by this fragment resolve
        // dependencies from the fragment's component.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(new dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Lazily create the component manager once, guarded by double-checked locking
        if (this.componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Throws IllegalStateException if the fragment is attached a second time to a different
        // activity, since the existing wrapper is bound to the first.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) ==
                activity, ("onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained."));
        this.injectIfNecessary();
    }


    public final void injectIfNecessary() {
        // Only the first attach builds the wrapper; later calls, including the second onAttach
        // overload, do nothing.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = new dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper(context, this);
            // The flag keeps fields from being injected twice even if the wrapper is somehow
            // rebuilt.
            if (!this.injected) {
                this.injected = true;
                ((DevelopmentInjector) this.generatedComponent()).inject((DevelopmentFragment) this);
            }

        }
    }

    @Override
    public Context getContext() {
        // Before the first attach this returns null, not the superclass context.
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // ViewModels obtained with the default factory go through Hilt's fragment factory and so
        // can receive injected dependencies.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.injectIfNecessary();
    }
}
