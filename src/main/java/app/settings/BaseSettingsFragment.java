/*
 * Connects the settings fragment to Hilt dependency injection. On attach, inject() wraps the host
 * context in a FragmentContextWrapper and runs the generated SettingsFragmentInjector once on this
 * fragment. getContext returns that wrapper, so it is null before the first attach. The component
 * manager is created lazily under a lock and is shared by injection and by the overridden
 * ViewModel factory.
 */
package app.settings;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseFragment;
import com.taldarel.ejuicemasterdiy.view.settings.SettingsFragment;

/**
 * Wrapper to make base class BaseFragment injectable
 *
 */
public abstract class BaseSettingsFragment extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Null until the first inject(), and returned by getContext().
     */
    public ContextWrapper baseContext;
    /**
     * This field is volatile so that the check-then-lock in generatedComponent() sees a fully built manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    /**
     * Guards the one-time creation of componentManager.
     */
    public final Object componentLock = new Object();
    /**
     * Keeps injection to one run even if inject() is reached more than once.
     */
    public boolean injected = false;

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedBundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedBundle);
        return LayoutInflater.from(new dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the unlocked check avoids locking after the manager exists, and
        // the locked check stops two threads from each creating one.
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
        ContextWrapper baseContext = this.baseContext;
        // A second attach is allowed only to the same activity the existing wrapper was built
        // from; otherwise checkState fails with the given message.
        dagger.hilt.internal.Preconditions.checkState(baseContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(baseContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both onAttach overloads call inject(), and the null and injected checks there make any
        // repeat call do nothing.
        inject();
    }

    public final void inject() {
        if (baseContext == null) {
            // super.getContext() is needed because this class's getContext() returns baseContext,
            // which is still null at this point.
            baseContext = new dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            if (!injected) {
                injected = true;
                ((SettingsFragmentInjector) generatedComponent()).inject((SettingsFragment) this);
            }
        }
    }

    @Override
    public Context getContext() {
        return baseContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this);
    }
}
