package app.start.coroutines;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.base.BaseFragment;
import com.taldarel.ejuicemasterdiy.view.start.WhatsNewFragment;

/**
 * Components are created lazily by p(); inject() runs at most once per instance, guarded by both
 * contextWrapper and injected.
 */
public abstract class BaseHiltFragment extends BaseFragment implements l.a.b.b {
    public ContextWrapper contextWrapper;
    public boolean injected = false;

    // Generated component lifecycle
    public volatile l.a.a.c.c.e componentManager;
    public final Object componentLock = new Object();

    @Override
    public LayoutInflater B0(Bundle savedInstanceState) {
        LayoutInflater baseContextInflater = X();
        return LayoutInflater.from(new l.a.a.c.c.f.a(baseContextInflater, this));
    }

    @Override
    public final Object p() {
        // Double-checked locking: the volatile field lets the unlocked read skip the lock once
        // set, and the lock keeps two threads from building two managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new l.a.a.c.c.e(this);
                }
            }
        }
        return componentManager.p();
    }

    // Re-attaching to a different activity is rejected.
    @Override
    public void q0(Activity activity) {
        // Set before the check so the superclass-style attach flag is recorded even when the
        // assertion throws.
        I = true;
        d.d.b.c.a.c(contextWrapper == null
                || l.a.a.c.c.e.b(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        inject();
    }

    @Override
    public void r0(Context context) {
        super.r0(context);
        inject();
    }

    public final void inject() {
        // Only the first attach wraps the context and injects; later attaches reuse the wrapper,
        // which q0 requires to belong to the same activity.
        if (contextWrapper == null) {
            contextWrapper =
                    new l.a.a.c.c.f.a(super.O(), this);
            if (!injected) {
                injected = true;
                ((WhatsNewFragmentInjector) p()).inject(((WhatsNewFragment) this));
            }
        }
    }

    @Override
    public Context O() {
        return contextWrapper;
    }


    @Override
    public k.o.f0.b P() {
        return d.d.b.c.a.q(this);
    }
}
