package app.backuprestore.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.base.BaseFragment;

import com.taldarel.ejuicemasterdiy.view.backuprestore.BackupRestoreFragment;

import k.o.f0;

/**
 * Lazily builds the component manager and injects the fragment once it is attached.
 */
public abstract class BackupRestoreFragmentBase extends BaseFragment implements l.a.b.b {
    public ContextWrapper contextWrapper;
    public boolean injected = false;
    public volatile l.a.a.c.c.e componentManager;
    public final Object componentLock = new Object();

    @Override
    public LayoutInflater B0(Bundle bundle) {
        LayoutInflater cloneInContext = X();
        return LayoutInflater.from(new l.a.a.c.c.f.a(cloneInContext, this));
    }

    @Override
    public final Object p() {
        // Double-checked locking; the volatile field makes sure other threads see the fully built
        // manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new l.a.a.c.c.e(this);
                }
            }
        }
        return this.componentManager.p();
    }

    @Override
    public void q0(Activity activity) {
        I = true;
        ContextWrapper contextWrapper2 = this.contextWrapper;
        boolean sameActivity = true;
        // Re-attaching to a different activity fails the check, because the cached wrapper is
        // bound to the first one.
        if (contextWrapper2 != null && l.a.a.c.c.e.b(contextWrapper2) != activity) {
            sameActivity = false;
        }
        d.d.b.c.a.c(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    @Override
    public void r0(Context context) {
        super.r0(context);
        injectIfNeeded();
    }

    public final void injectIfNeeded() {
        // The wrapper is created once and injection runs at most once, even though both attach
        // callbacks call this.
        if (this.contextWrapper == null) {
            this.contextWrapper = new l.a.a.c.c.f.a(super.O(), this);
            if (!this.injected) {
                this.injected = true;
                ((BackupRestoreFragmentInjector) p()).inject((BackupRestoreFragment) this);
            }
        }
    }

    @Override
    public Context O() {
        return this.contextWrapper;
    }

    @Override
    public f0.b P() {
        return d.d.b.c.a.q(this);
    }
}
