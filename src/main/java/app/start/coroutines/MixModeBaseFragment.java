/*
 * Gives MixModeFragment its Hilt dependency injection, with the fragment serving as its own
 * component manager. The first attach wraps the host context in componentContext. It then injects
 * the concrete fragment through the component's EventCallback interface, using a
 * FragmentComponentManager built lazily under a lock. The wrapped context is what getContext and
 * the layout inflater hand out afterwards.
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

public abstract class MixModeBaseFragment extends BaseFragment implements GeneratedComponentManager {

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = this.getLayoutInflater(savedInstanceState);
        // Wrapping connects views inflated here to this fragment's component.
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

    public MixModeBaseFragment() {
    }

    @Override
    public final Object generatedComponent() {
        // Component manager is created once, lazily
        if (this.component == null) {
            // The volatile read and the re-check inside the lock together ensure one manager per
            // fragment, even under concurrent calls.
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
        // Re-attaching is accepted only to the activity the stored wrapper already belongs to.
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
            // Uses super.getContext because this class's getContext returns the still-null
            // wrapper.
            Context context = super.getContext();
            this.componentContext = new FragmentContextWrapper(context, this);
            // Injection runs at most once. The generated component must implement EventCallback,
            // and this instance must be a MixModeFragment, or the casts throw ClassCastException.
            if (!this.injected) {
                this.injected = true;
                ((EventCallback) this.generatedComponent()).inject((MixModeFragment) this);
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
