/*
 * Gives AddSampleRecipesFragment its Hilt dependency injection by making the fragment its own
 * component manager. On the first attach, injectFragment wraps the host context in a
 * FragmentContextWrapper and stores it in componentContext. It then asks the lazily built
 * FragmentComponentManager to inject the concrete fragment through
 * AddSampleRecipesFragmentInjector. getContext and onGetLayoutInflater both hand out wrapped
 * contexts, so lookups and inflated views resolve against this fragment's component.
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

public abstract class AddSampleRecipesBaseFragment extends BaseFragment implements GeneratedComponentManager {

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = this.getLayoutInflater(savedInstanceState);
        // Rebuilding the inflater over a FragmentContextWrapper lets views it inflates reach this
        // fragment's component.
        inflater = LayoutInflater.from(new FragmentContextWrapper(inflater, this));
        return inflater;
    }

    public ContextWrapper componentContext;

    @Override
    public Context getContext() {
        // Null until injectFragment has run during onAttach.
        return this.componentContext;
    }

    public volatile FragmentComponentManager component;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public AddSampleRecipesBaseFragment() {
    }

    @Override
    public final Object generatedComponent() {
        // Component manager is created once, lazily
        if (this.component == null) {
            // The field is volatile, so a thread that reads it as non-null also sees a fully built
            // manager. The second check inside the lock stops two racing threads from each
            // creating one.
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
        // If a wrapped context already exists, the new activity must be the one it wraps.
        // Attaching to a different activity fails this check instead of keeping a stale component.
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
            // Calls super.getContext because this class's own getContext would return the
            // still-null componentContext.
            Context context = super.getContext();
            this.componentContext = new FragmentContextWrapper(context, this);
            // Injection happens at most once per instance. The cast to AddSampleRecipesFragment
            // throws ClassCastException for any other subclass.
            if (!this.injected) {
                this.injected = true;
                ((AddSampleRecipesFragmentInjector) this.generatedComponent()).inject((AddSampleRecipesFragment) this);
            }
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory for view models owned by this fragment. The subclass's shared
        // StartViewModel is built with the activity's factory instead.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this);
    }
}
