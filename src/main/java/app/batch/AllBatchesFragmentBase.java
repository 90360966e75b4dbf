/*
 * Hilt wiring for AllBatchesFragment. The first attach wraps the host context in a fragment-bound
 * wrapper, lazily creates one component manager and injects the fragment through
 * AllBatchesFragmentInjector. Later attaches only check that the activity is unchanged.
 * getContext() and the layout inflater both hand out wrapper contexts, and view models come from
 * Hilt's factory.
 */
package app.batch;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Base that gives a fragment its Hilt component and injects it once on attach.
 */
public abstract class AllBatchesFragmentBase extends BatchesListFragment implements GeneratedComponentManager {
    /**
     * The wrapped context that getContext() returns; set once by initializeComponentContext().
     */
    public ContextWrapper context;
    public volatile FragmentComponentManager component;
    /**
     * Guards only the creation of component.
     */
    public final Object lock = new Object();
    /**
     * True once inject has run.
     */
    public boolean window = false;

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a context wrapper tied to this fragment, so they can reach its
        // component.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the volatile field and the lock ensure only one manager is made
        // across threads.
        if (this.component == null) {
            synchronized (this.lock) {
                if (this.component == null) {
                    this.component = new FragmentComponentManager(this);
                }
            }
        }
        // The manager's own component is returned; it is the object cast to
        // AllBatchesFragmentInjector for injection.
        return this.component.generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        // super runs first. The check then reads the wrapper before initializeComponentContext(),
        // so on a first attach the wrapper is still null and the check passes.
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.context;
        // A second attach must be to the same activity; reattaching to a different one is
        // rejected.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
    }

    // Wraps the host context once and injects this fragment on first attach.
    public final void initializeComponentContext() {
        // Runs on both attach overloads; the null check makes only the first do the work.
        if (this.context == null) {
            // super.getContext() is needed here: this class's getContext() returns the still-null
            // wrapper, so it cannot supply the host context.
            this.context = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            // The flag keeps injection to one time even if the wrapper is later reset.
            if (!this.window) {
                this.window = true;
                ((AllBatchesFragmentInjector) generatedComponent()).inject((AllBatchesFragment) this);
            }
        }
    }

    @Override
    public Context getContext() {
        // Null until first attach, since the wrapper is made there.
        return this.context;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models come from Hilt's factory so they can receive injected dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this);
    }

    @Override
    public void onAttach(Context context2) {
        // super.onAttach must run first so that super.getContext() holds the host context when the
        // wrapper is built.
        super.onAttach(context2);
        initializeComponentContext();
    }
}
