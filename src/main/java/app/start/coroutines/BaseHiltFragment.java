/*
 * Gives a fragment Hilt-style dependency injection. The component manager is created on first
 * request, and the first attach wraps the host context and injects the fragment through the
 * generated component. The layout inflater and getContext() both hand out that wrapper, so
 * onAttach must run before getContext() returns anything but null. ViewModels get Hilt's fragment
 * factory by default.
 */
package app.start.coroutines;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.base.BaseFragment;
import com.taldarel.ejuicemasterdiy.view.start.WhatsNewFragment;

/**
 * Components are created lazily by generatedComponent(); inject() runs at most once per instance, guarded by both
 * contextWrapper and injected.
 */
public abstract class BaseHiltFragment extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Set by the first inject() and returned by getContext(); it stays null until the fragment is
     * first attached.
     */
    public ContextWrapper contextWrapper;
    public boolean injected = false;

    // Generated component lifecycle
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    /**
     * Guards creation of componentManager; since that field is volatile, the unlocked null check
     * in generatedComponent() sees a fully assigned reference.
     */
    public final Object componentLock = new Object();

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseContextInflater = getLayoutInflater(savedInstanceState);
        // Views inflated through this inflater receive the Hilt fragment wrapper instead of the
        // plain host context, so injected views can reach the fragment's component.
        return LayoutInflater.from(new dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper(baseContextInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads that both saw null from creating two managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    // Re-attaching to a different activity is rejected.
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A null wrapper means this is the first attach and passes; otherwise the activity found
        // behind the stored wrapper must be the one passed in.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null
                || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both attach overloads call inject(); after the first call sets contextWrapper, any later
        // call does nothing.
        inject();
    }

    public final void inject() {
        // Only the first attach wraps the context and injects; later attaches reuse the wrapper,
        // which onAttach(Activity) requires to belong to the same activity.
        if (contextWrapper == null) {
            // super.getContext() is used because this class's own getContext() returns the
            // wrapper, which is still null here.
            contextWrapper =
                    new dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            if (!injected) {
                injected = true;
                ((WhatsNewFragmentInjector) generatedComponent()).inject(((WhatsNewFragment) this));
            }
        }
    }

    @Override
    public Context getContext() {
        return contextWrapper;
    }


    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Routes default ViewModel creation through Hilt's fragment factory instead of the
        // framework default.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this);
    }
}
