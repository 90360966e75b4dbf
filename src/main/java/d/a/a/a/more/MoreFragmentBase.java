/*
 * Base for the "more" screen fragment that injects its members from a Hilt component created on
 * demand. During attach, inject builds a wrapper around the host context. It then asks the
 * component, cast to MoreInjector, to fill in the MoreFragment subclass. The wrapper is then
 * returned by getContext and used for inflation. The component manager is made once under a lock
 * and shared by later callers.
 */
package d.a.a.a.more;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.taldarel.ejuicemasterdiy.view.more.MoreFragment;

import app.ui.base.BaseFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class MoreFragmentBase extends BaseFragment implements GeneratedComponentManager
{
    /**
     * Null until inject first runs; a non-null value shows that setup has already happened.
     */
    public ContextWrapper contextWrapper;
    /**
     * volatile ensures a manager created inside the synchronized block is fully visible to threads
     * that skip the block.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @NonNull
    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState)
    {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated here see a context wrapped around this fragment, which lets view
        // injection locate the fragment's component.
        return LayoutInflater.from(new FragmentContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent()
    {
        // Double checked locking
        if (componentManager == null)
        {
            synchronized (componentLock)
            {
                if (componentManager == null)
                {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public void onAttach(@NonNull Activity activity)
    {
        super.onAttach(activity);
        // An existing wrapper must belong to the same activity this attach brings; otherwise the
        // check fails rather than reusing injected state.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        inject();
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        inject();
    }

    /**
     * Both onAttach overloads land here, and only the first call passes the null check.
     * super.getContext() supplies the raw host context, because the override returns the wrapper
     * being made.
     */
    public final void inject()
    {
        if (contextWrapper == null)
        {
            contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            if (!injected)
            {
                // Setting the flag before the call keeps injection to one pass, and the cast
                // demands a MoreFragment instance.
                injected = true;
                ((MoreInjector) generatedComponent()).injectMoreFragment((MoreFragment) this);
            }
        }
    }

    @Override
    public Context getContext() {
        return contextWrapper;
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory()
    {
        // Supplies Hilt's factory so this fragment's view models come with injected dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this);
    }
}
