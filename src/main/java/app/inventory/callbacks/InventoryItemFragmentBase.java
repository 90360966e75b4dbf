/*
 * Injects dependencies into InventoryItemFragment. The first attach wraps the host context,
 * creates the FragmentComponentManager on first use, casts its component to
 * InventoryItemFragmentVisitor and injects the fragment. After that, getContext returns the
 * wrapper and the layout inflater is built on it. Both onAttach overloads call injectIfNeeded, and
 * the Activity one first checks that any earlier wrapper belongs to the same activity.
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

import com.taldarel.ejuicemasterdiy.view.inventory.InventoryItemFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

public abstract class InventoryItemFragmentBase extends BaseFragment
		implements GeneratedComponentManager<Object> {

	/**
	 * Null until the first attach; being non-null is what makes later injectIfNeeded calls do
	 * nothing.
	 */
	public ContextWrapper componentContext;

	/**
	 * Volatile, so the unlocked check in generatedComponent never sees a partly built manager.
	 */
	public volatile FragmentComponentManager componentManager;

	public final Object componentLock = new Object();

	/**
	 * Set before inject is called, so each instance is injected at most once.
	 */
	public boolean injected = false;

	@NonNull
	@Override
	public LayoutInflater onGetLayoutInflater(@Nullable
	final Bundle savedInstanceState) {
		LayoutInflater layoutInflater =
				super.onGetLayoutInflater(savedInstanceState);
		// Views inflated by this fragment receive the wrapped context.
		return LayoutInflater.from(
			FragmentComponentManager.createContextWrapper(layoutInflater, this));
	}

	@NonNull
	@Override
	public final Object generatedComponent() {
		// The lock is entered only while the manager is missing, and the inner test keeps
		// concurrent callers from creating two.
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
	public void onAttach(@NonNull Activity activity) {
		super.onAttach(activity);
		ContextWrapper contextWrapper = this.componentContext;
		// True for a first attach or for the same activity again; a different activity makes
		// checkState throw.
		Preconditions.checkState(contextWrapper == null ||
						FragmentComponentManager.findActivity(contextWrapper) == activity,
				"onAttach called multiple times with different Context! " +
						"Hilt Fragments should not be retained.");
		injectIfNeeded();
	}

	// Wraps the host context once and injects the fragment on first attach.
	public final void injectIfNeeded() {
		if (componentContext == null) {
			// super.getContext supplies the host context, since this class's getContext still
			// returns null here.
			Context context = super.getContext();
			componentContext = FragmentComponentManager.createContextWrapper(context, this);
			if (!injected) {
				injected = true;
				InventoryItemFragmentVisitor visitor =
						(InventoryItemFragmentVisitor) generatedComponent();
				visitor.inject((InventoryItemFragment) this);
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
	public void onAttach(@NonNull Context context) {
		super.onAttach(context);
		injectIfNeeded();
	}

}
