package app.category.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.base.TrackedFragment;

import com.taldarel.ejuicemasterdiy.view.category.EditCategoryFragment;

public abstract class BaseEditCategoryFragment extends TrackedFragment implements l.a.b.b {
  public ContextWrapper injectedContext;

  /**
   * Whether the members of this fragment have already been injected.
   */
  public boolean injected = false;

  /* Cached generated component using double check locking */
  public volatile l.a.a.c.c.e componentManager = null;
  public final Object componentLock = new Object();

  /**
   * Runs on either attach path; the null check on the wrapping context makes repeat calls no-ops,
   * and the flag keeps member injection to a single pass.
   */
  public final void inject() {
    if (injectedContext == null) {
      Context context = super.O();
      injectedContext = new l.a.a.c.c.f.a(context, this);
      if (!injected) {
        injected = true;
        ((AppDatabase) p()).inject((EditCategoryFragment) this);
      }
    }
  }

  // Hands out the wrapping context created on attach.
  @Override
  public Context O() {
    return injectedContext;
  }

  // Attach to an activity: the wrapped context must belong to that same activity.
  @Override
  public void q0(Activity activity) {
    I = true;

    ContextWrapper contextWrapper = this.injectedContext;
    // A fragment kept across activity recreation would see a new activity here; failing fast stops
    // it holding a context from the old one.
    d.d.b.c.a.c(contextWrapper == null || l.a.a.c.c.e.b(contextWrapper) == activity, 
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    inject();
  }

  @Override
  public void r0(Context context) {
    super.r0(context);
    inject();
  }

  // Wraps the inflater's context so inflated views see the injection context.
  @Override
  public LayoutInflater B0(Bundle savedInstanceState) {
    LayoutInflater inflater = super.B0(savedInstanceState);
    return LayoutInflater.from(new l.a.a.c.c.f.a(inflater, this));
  }

  @Override
  public final Object p() {
    // Double-checked locking: the volatile field makes the component visible to other threads once
    // built, and the lock ensures only one is created.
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
  public k.o.f0.b P() {
    return d.d.b.c.a.q(this);
  }
}
