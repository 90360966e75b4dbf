/*
 * Hilt base for the category edit fragment. On attach it wraps the context in a fragment context
 * wrapper, builds the fragment component lazily and injects the fragment's members once. Both
 * getContext and the layout inflater hand out wrapped contexts, and the default ViewModel factory
 * comes from Hilt. inject reads super.getContext(), so it can only do its work once the fragment
 * is attached.
 */
package app.category.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.base.TrackedFragment;

import com.taldarel.ejuicemasterdiy.view.category.EditCategoryFragment;

public abstract class BaseEditCategoryFragment extends TrackedFragment implements dagger.hilt.internal.GeneratedComponentManager {
  /**
   * Null until the first attach, so getContext returns null before then.
   */
  public ContextWrapper injectedContext;

  /**
   * Whether the members of this fragment have already been injected.
   */
  public boolean injected = false;

  /* Cached generated component using double check locking */
  public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager = null;
  /**
   * Monitor used only while componentManager is first created.
   */
  public final Object componentLock = new Object();

  public final void inject() {
    // Wrapping and injection run only on the first attach. Later attaches see a non-null wrapper
    // and skip both, and the injected flag blocks a second injection.
    if (injectedContext == null) {
      Context context = super.getContext();
      injectedContext = new dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper(context, this);
      if (!injected) {
        injected = true;
        ((EditCategoryFragmentInjector) generatedComponent()).inject((EditCategoryFragment) this);
      }
    }
  }

  // Hands out the wrapping context created on attach.
  @Override
  public Context getContext() {
    return injectedContext;
  }

  // Attach to an activity: the wrapped context must belong to that same activity.
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    ContextWrapper contextWrapper = this.injectedContext;
    // A non-null wrapper means an earlier attach already ran. Attaching to a different activity
    // fails here instead of keeping a component tied to the old one.
    dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, 
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    inject();
  }

  /**
   * Both onAttach overloads call inject; repeating it has no effect once the wrapper exists.
   */
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    inject();
  }

  // Wraps the inflater's context so inflated views see the injection context.
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(new dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the unlocked read skips the lock once the manager exists, and the
    // check inside the lock stops two threads from each creating one. The volatile field makes the
    // stored manager visible to other threads.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this);
  }
}
