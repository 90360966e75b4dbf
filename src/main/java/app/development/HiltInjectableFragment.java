package app.development;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.taldarel.ejuicemasterdiy.development.DevelopmentFragment;

import app.ui.base.BaseFragment;

import k.o.f0;

public abstract class HiltInjectableFragment extends BaseFragment implements l.a.b.b {
    public ContextWrapper contextWrapper;
    public volatile l.a.a.c.c.e componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public LayoutInflater B0(Bundle savedInstanceState) {
        LayoutInflater inflater = X();
        // Wraps the inflater so views inflated here get the fragment-bound context.
        return LayoutInflater.from(new l.a.a.c.c.f.a(inflater, this));
    }

    @Override
    public final Object p() {
        // Lazily create the component manager once, guarded by double-checked locking
        if (this.componentManager == null) {
            // The volatile field plus the second check inside the lock ensure only one component
            // manager is created.
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new l.a.a.c.c.e(this);
                }
            }
        }

        return this.componentManager.p();
    }

    @Override
    public void q0(Activity activity) {
        I = true;
        ContextWrapper contextWrapper = this.contextWrapper;
        // A retained fragment reattached to a different activity would keep the old wrapped
        // context, so this asserts that never happens.
        d.d.b.c.a.c(contextWrapper == null || l.a.a.c.c.e.b(contextWrapper) ==
                activity, ("onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained."));
        this.injectIfNecessary();
    }


    public final void injectIfNecessary() {
        // Guards by the context wrapper so injection runs once even though both attach callbacks
        // call this.
        if (this.contextWrapper == null) {
            Context context = super.O();
            this.contextWrapper = new l.a.a.c.c.f.a(context, this);
            if (!this.injected) {
                // Set before injecting so a reentrant call cannot inject twice.
                this.injected = true;
                ((DevelopmentInjector) this.p()).inject((DevelopmentFragment) this);
            }

        }
    }

    @Override
    public Context O() {
        // Returns the wrapped context, which is null until attach has run.
        return this.contextWrapper;
    }

    @Override
    public f0.b P() {
        return d.d.b.c.a.q(this);
    }

    @Override
    public void r0(Context context) {
        super.r0(context);
        this.injectIfNecessary();
    }
}
