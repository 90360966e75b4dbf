/*
 * Gives ChooseThemeFragment its Hilt dependency injection, with the fragment acting as its own
 * component manager. On the first attach, injectFragment wraps the host context, keeps it in
 * componentContext and injects the concrete fragment through ChooseThemeFragmentInjector. The
 * FragmentComponentManager behind that injection is built lazily. getContext and the layout
 * inflater expose the wrapped context, so later lookups and inflated views reach this fragment's
 * component.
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

public abstract class ChooseThemeBaseFragment extends BaseFragment implements GeneratedComponentManager {

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = this.getLayoutInflater(savedInstanceState);
        // The wrapper gives views inflated here access to the fragment's component.
        inflater = LayoutInflater.from(new FragmentContextWrapper(inflater, this));
        return inflater;
    }

    public ContextWrapper componentContext;

    @Override
    public Context getContext() {
        // Returns null until onAttach has run injectFragment.
        return this.componentContext;
    }

    public volatile FragmentComponentManager component;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public ChooseThemeBaseFragment() {
    }

    @Override
    public final Object generatedComponent() {
        // Component manager is created once, lazily
        if (this.component == null) {
            // volatile plus the second null check under the lock means only one manager is ever
            // built, even when two threads arrive together.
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
        // A second attach is allowed only to the same activity the stored wrapper points at; a
        // different activity fails here.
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
            // super.getContext is needed because the overridden getContext still returns the null
            // wrapper at this point.
            Context context = super.getContext();
            this.componentContext = new FragmentContextWrapper(context, this);
            // Members are injected at most once. The cast to ChooseThemeFragment throws
            // ClassCastException for any other subclass.
            if (!this.injected) {
                this.injected = true;
                ((ChooseThemeFragmentInjector) this.generatedComponent()).inject((ChooseThemeFragment) this);
            }
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory for fragment-owned view models. The shared StartViewModel is created with
        // the activity's factory instead.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this);
    }
}
