/*
 * Base class that connects FlavorFragment to Hilt. On the first attach it wraps the host context
 * in a FragmentContextWrapper and injects the fragment once through a lazily built component. The
 * wrapper is handed out by getContext, and a Hilt wrapper backs the layout inflater. View models
 * come from Hilt's fragment factory. Unlike the brands variant, getContext reports null once the
 * base fragment no longer has a context.
 */
package app.catalog.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseFragment;

import com.taldarel.ejuicemasterdiy.view.flavorcatalog.FlavorFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

public abstract class HiltFlavorFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * volatile so the unlocked null check in generatedComponent sees a manager published under
     * componentLock.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper contextWrapper;
    public final Object componentLock;
    /**
     * Set just before inject runs so a later attach cannot inject again.
     */
    public boolean injected;

    public HiltFlavorFragment() {
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get a Hilt fragment wrapper as their context.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the lock is taken only while no manager exists, and the inner
        // check stops a second manager from being built.
        if (this.componentManager == null) {
            Object object = this.componentLock;
            synchronized (object) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A second attach must resolve to the same activity, or IllegalStateException is thrown;
        // this stops the fragment from being kept across activity recreation.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity((Context)contextWrapper) == activity, (String)"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.injectIfNeeded();
    }

    public final void injectIfNeeded() {
        // Only the first attach creates the wrapper; later attaches return here before injecting.
        if (this.contextWrapper != null) return;
        this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
        if (this.injected) return;
        // The component has to implement FlavorFragmentInjector and this object has to be a
        // FlavorFragment, or the casts throw ClassCastException.
        this.injected = true;
        ((FlavorFragmentInjector)this.generatedComponent()).inject((FlavorFragment)this);
    }

    /**
     * Returns the wrapped context, which is null before onAttach and after the fragment is detached.
     */
    @Override
    public Context getContext() {
        // The base context is checked first because contextWrapper is never cleared once set.
        if (super.getContext() == null) return null;
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models requested through the default factory are built by Hilt for this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Same injection path as the Activity overload, for hosts that deliver a Context.
        this.injectIfNeeded();
    }
}
