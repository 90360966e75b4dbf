package app.backuprestore.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.base.TrackedFragment;

import com.taldarel.ejuicemasterdiy.view.backuprestore.WhatToBackupDialog;

import k.o.f0;

/**
 * Same lazy component and one-time injection scheme as BackupRestoreFragmentBase, applied to the
 * backup selection dialog.
 */
public abstract class WhatToBackupDialogBase extends TrackedFragment implements l.a.b.b {
    public ContextWrapper contextWrapper;
    public boolean injected = false;
    public volatile l.a.a.c.c.e componentManager;
    public final Object componentLock = new Object();

    @Override
    public LayoutInflater B0(Bundle bundle) {
        LayoutInflater cloneInContext = super.B0(bundle);
        return LayoutInflater.from(new l.a.a.c.c.f.a(cloneInContext, this));
    }

    @Override
    public final Object p() {
        // Double-checked locking on the volatile manager field.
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
        // A retained dialog attached to a new activity fails this check.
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
        // The wrapper and injection are set up only on the first attach call.
        if (this.contextWrapper == null) {
            this.contextWrapper = new l.a.a.c.c.f.a(super.O(), this);
            if (!this.injected) {
                this.injected = true;
                ((WhatToBackupDialogInjector) p()).inject((WhatToBackupDialog) this);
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
