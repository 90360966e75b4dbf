package app.mixing.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.taldarel.ejuicemasterdiy.view.mixing.MixingFragment;

import app.ui.base.BaseFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import k.o.f0;

/**
 * A fragment that can be injected into using Hilt.
 */
public abstract class HiltMixingFragmentBase extends BaseFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    /**
     * Volatile so the double-checked creation below publishes a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the lock is taken only on first use, and one manager is created.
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
    public void q0(Activity activity) {
        I = true;
        ContextWrapper contextWrapper = componentContext;
        // The fragment must not be reattached to a different activity, since the wrapped context
        // would then point to the old one.
        d.d.b.c.a.c(
                contextWrapper == null ||
                        FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        injectIfNecessary();
    }

    @Override
    public void r0(Context context) {
        super.r0(context);
        injectIfNecessary();
    }

    public final void injectIfNecessary() {
        // The context is wrapped once; later attaches reuse it.
        if (componentContext == null) {
            Context context = super.O();
            this.componentContext = new FragmentContextWrapper(context, this);
            // The flag keeps injection to a single run even when both attach hooks fire.
            if (!injected) {
                injected = true;
                ((MixingFragmentListener) generatedComponent()).attachFragment((MixingFragment) this);
            }
        }
    }

    @Override
    public Context O() {
        // Returns the Hilt wrapper so views and lookups made from this fragment see its component.
        return componentContext;
    }

    @Override
    public f0.b P() {
        return d.d.b.c.a.q(this);
    }

    @Override
    public LayoutInflater B0(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = X();
        return LayoutInflater.from(
                new FragmentContextWrapper(layoutInflater, this));
    }
}
