/*
 * Injects dependencies into InventorySortingCriteriaDialog on top of TrackedFragment. The first
 * attach wraps the host context, creates a FragmentComponentManager on first use, casts its
 * component to InventorySortingVisitor and injects the dialog. The wrapped context is then what
 * getContext returns and what the layout inflater uses. Both onAttach overloads call
 * injectIfNeeded, and the Activity one first rejects an attach to a different activity than the
 * one already wrapped.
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

import app.ui.base.TrackedFragment;

import com.taldarel.ejuicemasterdiy.view.inventory.InventorySortingCriteriaDialog;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

public abstract class BaseDialogFragment extends TrackedFragment
		implements GeneratedComponentManager<Object> {

	@Nullable
	public ContextWrapper componentContext;

	/**
	 * Volatile, so the unlocked first check in generatedComponent can safely see a manager created
	 * under the lock.
	 */
	public volatile FragmentComponentManager componentManager;

	public final Object componentLock = new Object();

	/**
	 * Flipped before inject is called, so injection can happen at most once.
	 */
	public boolean injected = false;

	@NonNull
	@Override
	public LayoutInflater onGetLayoutInflater(@Nullable
	final Bundle savedInstanceState) {
		LayoutInflater layoutInflater =
				super.onGetLayoutInflater(savedInstanceState);
		// Inflated views receive the wrapped context, not the bare one from the superclass
		// inflater.
		return LayoutInflater
				.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
	}

	@NonNull
	@Override
	public final Object generatedComponent() {
		// Only the first caller takes the lock and builds the manager. The second null test covers
		// two threads racing past the first one.
		if (componentManager == null) {
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = new FragmentComponentManager(
							(this));
				}
			}
		}
		return componentManager.generatedComponent();
	}

	@CallSuper
	@Override
	public void onAttach(@NonNull Activity activity) {
		super.onAttach(activity);
		ContextWrapper contextWrapper = componentContext;
		// Allowed when nothing is wrapped yet or when the wrapped activity equals the incoming
		// one; otherwise checkState throws.
		Preconditions.checkState(contextWrapper == null ||
				FragmentComponentManager.findActivity(contextWrapper) == activity,
						"onAttach called multiple times with different Context! " +
								"Hilt Fragments should not be retained.");
		injectIfNeeded();
	}

	// Wraps the host context once and injects the dialog on first attach.
	public final void injectIfNeeded() {
		if (componentContext == null) {
			// super.getContext is used because this class's getContext returns the not-yet-set
			// wrapper.
			Context context = super.getContext();
			componentContext = FragmentComponentManager.createContextWrapper(context, this);
			if (!injected) {
				injected = true;
				// The component must implement InventorySortingVisitor, and the instance must be
				// an InventorySortingCriteriaDialog, or the casts throw ClassCastException.
				InventorySortingVisitor visitor = (InventorySortingVisitor)generatedComponent();
				visitor.inject((InventorySortingCriteriaDialog) this);
			}
		}
	}

	@Nullable
	@Override
	public Context getContext() {
		// Null before the first attach.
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
