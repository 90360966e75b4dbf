/*
 * Injects the rate-prompt fragment on top of TrackedFragment. On the first attach it builds the
 * context wrapper, lazily creates the component manager, and casts the component to
 * FragmentInjectorComponent to inject the fragment as a RatePromptDialogFragment. A flag stops a
 * second injection, and an activity check rejects a repeat attach from a different activity. Both
 * onAttach overloads funnel into the same setup.
 */
package app.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.base.TrackedFragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * Base for a fragment injected once through the component returned by generatedComponent(), with its context and
 * inflater wrapped around this fragment.
 */
public abstract class HiltFragmentBase extends TrackedFragment implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * volatile so threads reading without the lock see the manager only once it is fully built.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    /**
     * Serializes only the creation of componentManager.
     */
    public final Object componentLock = new Object();
    /**
     * Null until the first attach; stays unchanged after that within this class.
     */
    public ContextWrapper hiltContext;

    /**
     * Set before the inject call, which caps injection at one run per instance.
     */
    public boolean injected = false;

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater localInflater = super.onGetLayoutInflater(bundle);
        // Wraps the inflater from super, so inflated views see the fragment-scoped context.
        return LayoutInflater.from(new dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper(localInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked check makes later calls cheap, and the locked re-check keeps one manager
        // when two threads race.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = hiltContext;
        // Rejects a repeat attach from a different activity, because the stored wrapper still
        // refers to the first one.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(
                        contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    // Wraps the host context once and injects the fragment on the first attach.
    public final void injectIfNeeded() {
        if (hiltContext == null) {
            // Reads the raw host context from super, since this class's getContext would return
            // the null wrapper.
            Context context = super.getContext();
            hiltContext = new dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper(context, this);
            if (!injected) {
                injected = true;
                ((FragmentInjectorComponent) generatedComponent()).inject((RatePromptDialogFragment) this);
            }
        }
    }

    @Override
    public Context getContext() {
        // Null before the first attach, the wrapper afterwards.
        return hiltContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Supplies Hilt's fragment factory for default ViewModel lookups.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs the shared one-time setup without the activity check of the other overload.
        injectIfNeeded();
    }
}
