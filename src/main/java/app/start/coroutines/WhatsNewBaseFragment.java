/*
 * Supplies Hilt dependency injection to its subclass, with the fragment acting as its own
 * component manager. On the first attach, injectFragment wraps the host context, stores it in
 * componentContext and injects the instance as a SetupDatabaseFragment through the component's
 * SetupCallback interface. The component comes from a FragmentComponentManager created lazily
 * under a lock. getContext and the layout inflater then return the wrapped context.
 */
package app.start.coroutines;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class WhatsNewBaseFragment extends BaseFragment implements GeneratedComponentManager {

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Rebuilds the base class's inflater over a FragmentContextWrapper so views it inflates
        // can reach the fragment's component.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        inflater = LayoutInflater.from(new FragmentContextWrapper(inflater, this));
        return inflater;
    }

    public ContextWrapper componentContext;

    @Override
    public Context getContext() {
        // Null before injectFragment runs in onAttach.
        return this.componentContext;
    }

    public volatile FragmentComponentManager component;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public WhatsNewBaseFragment() {
    }

    @Override
    public final Object generatedComponent() {
        // Component manager is created once, lazily
        if (this.component == null) {
            // The volatile field and the second null check under the lock keep creation to a
            // single manager.
            synchronized (this.componentLock) {
                if (this.component == null) {
                    this.component = new FragmentComponentManager(this);
                }
            }
        }
        return this.component.generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = this.componentContext;
        // A repeated attach passes only when it targets the activity the stored wrapper already
        // belongs to.
        dagger.hilt.internal.Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.injectFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.injectFragment();
    }

    public final void injectFragment() {
        if (this.componentContext == null) {
            // super.getContext returns the raw host context, while the overridden getContext would
            // still give the null wrapper.
            Context context = super.getContext();
            this.componentContext = new FragmentContextWrapper(context, this);
            // Injects at most once. The component must implement SetupCallback and the instance
            // must be a SetupDatabaseFragment, or a ClassCastException is thrown.
            if (!this.injected) {
                this.injected = true;
                ((SetupCallback) this.generatedComponent()).inject((SetupDatabaseFragment) this);
            }
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory for view models owned by this fragment.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this);
    }
}
