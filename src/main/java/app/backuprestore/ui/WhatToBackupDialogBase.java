/*
 * Hilt-style base for the what-to-backup dialog, built on TrackedFragment. It creates its
 * FragmentComponentManager lazily, wraps the fragment context in a FragmentContextWrapper, and
 * injects the concrete WhatToBackupDialog through WhatToBackupDialogInjector. Both attach
 * overloads go through injectIfNeeded. getContext and the layout inflater give wrapped contexts,
 * and the Activity overload refuses a second attach to a different activity.
 */
package app.backuprestore.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.base.TrackedFragment;

import com.taldarel.ejuicemasterdiy.view.backuprestore.WhatToBackupDialog;

import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class WhatToBackupDialogBase extends TrackedFragment implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    public boolean injected = false;
    /**
     * Volatile so the double-checked creation in generatedComponent never lets another thread see
     * a half-built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater cloneInContext = super.onGetLayoutInflater(bundle);
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(cloneInContext, this));
    }

    @Override
    public final Object generatedComponent() {
        // The first check avoids locking once the manager exists, and the second, under the lock,
        // keeps only one thread from building it.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper2 = this.contextWrapper;
        boolean sameActivity = true;
        // With no wrapper yet this is the first attach and passes; otherwise the activity found
        // from the wrapper must be the one being attached.
        if (contextWrapper2 != null && FragmentComponentManager.findActivity(contextWrapper2) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
    }

    public final void injectIfNeeded() {
        if (this.contextWrapper == null) {
            // The wrapper is set before inject runs, so getContext is not null for code run during
            // injection, and later attaches skip this block.
            this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            if (!this.injected) {
                this.injected = true;
                ((WhatToBackupDialogInjector) generatedComponent()).inject((WhatToBackupDialog) this);
            }
        }
    }

    @Override
    public Context getContext() {
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this);
    }
}
