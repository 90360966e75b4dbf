/*
 * Injects dependencies into InventoryFragment. On the first attach it wraps the host context,
 * creates a FragmentComponentManager on first use, casts its component to InventoryFragmentVisitor
 * and injects the fragment. From then on the wrapped context is what getContext returns and what
 * inflated layouts receive. Both onAttach overloads go through injectIfNeeded, and the Activity
 * overload also refuses a repeat attach from another activity.
 */
package app.inventory.callbacks;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseFragment;

import com.taldarel.ejuicemasterdiy.view.inventory.InventoryFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

public abstract class BaseListFragment extends BaseFragment
		implements GeneratedComponentManager<Object> {

	/**
	 * Null until the first attach; once set, injectIfNeeded does nothing and getContext returns
	 * it.
	 */
	public ContextWrapper componentContext;

	/**
	 * Volatile, so a reader outside the lock sees a completely built manager.
	 */
	public volatile FragmentComponentManager componentManager;

	public final Object componentLock = new Object();

	/**
	 * Set before inject runs, so injection happens at most once per instance.
	 */
	public boolean injected = false;

	@NonNull
	@Override
	public LayoutInflater onGetLayoutInflater(
			@Nullable final Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		// Inflated views get the wrapped context instead of the plain host context.
		return LayoutInflater.from(FragmentComponentManager.createContextWrapper(
			inflater, this));
	}

	@NonNull
	@Override
	public final Object generatedComponent() {
		// Double-checked locking: the lock is taken only while the manager is null, and the inner
		// test prevents a second manager from being built.
		if (componentManager == null) {
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = new FragmentComponentManager(this);
				}
			}
		}
		return componentManager.generatedComponent();
	}

	@CallSuper
	@Override
	public void onAttach(@NonNull final Activity activity) {
		super.onAttach(activity);
		ContextWrapper contextWrapper = componentContext;
		// Passes for the first attach (no wrapper yet) or for the same activity again; a different
		// activity makes checkState throw.
		Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(
			contextWrapper) == activity,
			"onAttach called multiple times with different Context! " +
			"Hilt Fragments should not be retained.");
		injectIfNeeded();
	}

	// Wraps the host context once and injects the fragment on first attach.
	public final void injectIfNeeded() {
		if (componentContext == null) {
			// Reads the superclass context because this class's getContext would return the
			// still-null wrapper.
			Context context = super.getContext();
			componentContext = FragmentComponentManager.createContextWrapper(context, this);
			if (!injected) {
				injected = true;
				InventoryFragmentVisitor visitor =
						(InventoryFragmentVisitor) generatedComponent();
				visitor.inject(((InventoryFragment) this));
			}
		}
	}

	@Nullable
	@Override
	public Context getContext() {
		return componentContext;
	}

	@NonNull
	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getFragmentFactory(this);
	}

	@CallSuper
	@Override
	public void onAttach(@NonNull final Context context) {
		super.onAttach(context);
		injectIfNeeded();
	}

}
