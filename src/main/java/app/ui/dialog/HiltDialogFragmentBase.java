package app.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.taldarel.ejuicemasterdiy.view.dialog.TutorialDialogFragment;

import k.o.f0;

/**
 * Dialog variant of the same once-only injection base; the cast in injectIfNeeded requires the
 * subclass to be TutorialDialogFragment.
 */
public abstract class HiltDialogFragmentBase extends k.l.b.l_2 implements l.a.b.b {
    public volatile l.a.a.c.c.e componentManager;
    public final Object componentLock = new Object();
    public ContextWrapper hiltContext;

    public boolean injected = false;

    @Override
    public LayoutInflater B0(Bundle bundle) {
        LayoutInflater localInflater = super.B0(bundle);
        return LayoutInflater.from(new l.a.a.c.c.f.a(localInflater, this));
    }

    @Override
    public final Object p() {
        // Double-checked lazy creation; the volatile field lets readers outside the lock see a
        // fully built manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new l.a.a.c.c.e(this);
                }
            }
        }
        return componentManager.p();
    }

    @Override
    public void q0(Activity activity) {
        I = true;
        ContextWrapper contextWrapper = hiltContext;
        // A second attach is allowed only when the existing wrapper resolves to the same activity.
        d.d.b.c.a.c(contextWrapper == null || l.a.a.c.c.e.b(
                        contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    // Wraps the host context once and injects the fragment on the first attach.
    public final void injectIfNeeded() {
        // Runs on every attach but acts only once, because hiltContext stays set afterwards.
        if (hiltContext == null) {
            Context context = super.O();
            hiltContext = new l.a.a.c.c.f.a(context, this);
            // The flag keeps inject from running twice even when the wrapper is rebuilt.
            if (!injected) {
                injected = true;
                ((TutorialDialogInjector) p()).inject((TutorialDialogFragment) this);
            }
        }
    }

    public HiltDialogFragmentBase() {
    }

    public HiltDialogFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public Context O() {
        // Null until the first attach has run injectIfNeeded.
        return hiltContext;
    }

    @Override
    public f0.b P() {
        return d.d.b.c.a.q(this);
    }

    @Override
    public void r0(Context context) {
        super.r0(context);
        injectIfNeeded();
    }
}
