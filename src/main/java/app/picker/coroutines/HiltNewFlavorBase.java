/*
 * Gives the new-flavor fragment its Hilt wiring on top of TrackedFragment. The first attach wraps
 * the host context, creates the component manager on demand, and injects a NewFlavorFragment
 * through NewFlavorInjector, at most once per instance. getContext and the layout inflater then
 * both expose fragment-scoped wrappers. Until attach, getContext returns null because hiltContext
 * is unset.
 */
package app.picker.coroutines;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.base.TrackedFragment;
import com.taldarel.ejuicemasterdiy.view.picker.NewFlavorFragment;

import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltNewFlavorBase extends TrackedFragment implements GeneratedComponentManager {
    /**
     * volatile so the lazily created manager is seen fully built by any thread that reads it
     * without the lock.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Guards only the creation of componentManager.
     */
    public final Object componentLock = new Object();
    /**
     * Assigned on the first injectIfNeeded call and left in place afterwards.
     */
    public ContextWrapper hiltContext;

    /**
     * Raised before the inject call, so injection cannot run twice for one instance.
     */
    public boolean injected = false;

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater localInflater = super.onGetLayoutInflater(bundle);
        // The inflater from super is wrapped together with this fragment, so views it inflates get
        // the fragment-scoped context.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(localInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The outer check avoids locking on every call; the inner one decides the race when two
        // threads both saw null.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = hiltContext;
        // Fails when a later attach passes a different activity than the one behind the stored
        // wrapper, since the wrapper would keep pointing at the first one.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(
                        contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Shared by both onAttach overloads; only the first call with a null hiltContext does any
        // work.
        injectIfNeeded();
    }

    // Wraps the host context once and injects the fragment on the first attach.
    public final void injectIfNeeded() {
        if (hiltContext == null) {
            // Reads the context from super because the override below would return the still-null
            // wrapper.
            Context context = super.getContext();
            hiltContext = new ViewComponentManager.FragmentContextWrapper(context, this);
            if (!injected) {
                injected = true;
                ((NewFlavorInjector) generatedComponent()).inject((NewFlavorFragment) this);
            }
        }
    }

    @Override
    public Context getContext() {
        // Null before the first attach, the wrapper after.
        return hiltContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Routes default ViewModel creation through Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Same setup as the Activity overload, without the activity check.
        injectIfNeeded();
    }
}
