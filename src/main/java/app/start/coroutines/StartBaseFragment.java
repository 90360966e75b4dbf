/*
 * Gives StartFragment its Hilt dependency injection, with the fragment acting as its own component
 * manager. The first attach wraps the host context, keeps it in componentContext and injects the
 * fragment through the component's StartCallback interface. That component comes from a
 * FragmentComponentManager created lazily under a lock. Once attached, getContext and the layout
 * inflater return contexts that resolve against this fragment's component.
 */
package app.start.coroutines;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseFragment;
import com.taldarel.ejuicemasterdiy.view.start.StartFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class StartBaseFragment extends BaseFragment implements GeneratedComponentManager {

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Takes the inflater the base class builds, then rebuilds it over a FragmentContextWrapper
        // so views it inflates can reach this fragment's component.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        inflater = LayoutInflater.from(new FragmentContextWrapper(inflater, this));
        return inflater;
    }

    public ContextWrapper componentContext;

    @Override
    public Context getContext() {
        // Null until onAttach has run injectFragment.
        return this.componentContext;
    }

    public volatile FragmentComponentManager component;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public StartBaseFragment() {
    }

    @Override
    public final Object generatedComponent() {
        // Component manager is created once, lazily
        if (this.component == null) {
            // The volatile field plus the second check under the lock guarantee that only one
            // manager is built, even when threads race.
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
        // A repeated attach must target the activity that the existing wrapper belongs to,
        // otherwise this check fails.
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
            // super.getContext gives the raw host context; the overridden getContext would return
            // the still-null wrapper.
            Context context = super.getContext();
            this.componentContext = new FragmentContextWrapper(context, this);
            // Injects at most once. The component must implement StartCallback and the instance
            // must be a StartFragment, or a ClassCastException is thrown.
            if (!this.injected) {
                this.injected = true;
                ((StartCallback) this.generatedComponent()).inject((StartFragment) this);
            }
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory for view models owned by this fragment.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this);
    }
}
