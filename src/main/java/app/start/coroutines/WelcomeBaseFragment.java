/*
 * Gives WelcomeFragment its Hilt dependency injection, with the fragment serving as its own
 * component manager. The first attach stores a wrapped host context in componentContext. It then
 * injects the concrete fragment through WelcomeFragmentInjector, using a FragmentComponentManager
 * created once under a lock. After that, getContext and the layout inflater expose the wrapped
 * context, which resolves against this fragment's component.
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

public abstract class WelcomeBaseFragment extends BaseFragment implements GeneratedComponentManager {

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Rebuilds the base class's inflater over a FragmentContextWrapper so inflated views reach
        // this fragment's component.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        inflater = LayoutInflater.from(new FragmentContextWrapper(inflater, this));
        return inflater;
    }

    public ContextWrapper componentContext;

    @Override
    public Context getContext() {
        // Returns null until injectFragment has run in onAttach.
        return this.componentContext;
    }

    public volatile FragmentComponentManager component;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public WelcomeBaseFragment() {
    }

    @Override
    public final Object generatedComponent() {
        // Component manager is created once, lazily
        if (this.component == null) {
            // volatile makes a non-null read safe to use; the re-check inside the lock keeps two
            // threads from each building a manager.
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
        // Only re-attaching to the same activity as the stored wrapper passes this check.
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
            // Uses super.getContext because the override would still return the null wrapper.
            Context context = super.getContext();
            this.componentContext = new FragmentContextWrapper(context, this);
            // Injects at most once. The cast to WelcomeFragment throws ClassCastException for any
            // other subclass.
            if (!this.injected) {
                this.injected = true;
                ((WelcomeFragmentInjector) this.generatedComponent()).inject((WelcomeFragment) this);
            }
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory for fragment-owned view models; the shared StartViewModel uses the
        // activity's factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this);
    }
}
