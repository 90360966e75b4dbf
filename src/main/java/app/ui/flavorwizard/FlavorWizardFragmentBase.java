/*
 * Injects dependencies into FlavorWizardFragment. On the first attach it wraps the host context,
 * builds a FragmentComponentManager on first use, casts its component to FlavorWizardInjector and
 * injects the fragment. The wrapped context then backs getContext and the layout inflater. Both
 * onAttach overloads go through injectIfNeeded, and the Activity overload also refuses a repeat
 * attach from a different activity.
 */
package app.ui.flavorwizard;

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

import com.taldarel.ejuicemasterdiy.view.flavorwizard.FlavorWizardFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class FlavorWizardFragmentBase extends BaseFragment
		implements GeneratedComponentManager<Object> {

	/**
	 * Null until the first attach; once set, injectIfNeeded returns at once and getContext hands
	 * it out.
	 */
	public ContextWrapper componentContext;

	/**
	 * Volatile, so the unlocked read in generatedComponent sees a manager that has been fully
	 * built.
	 */
	public volatile FragmentComponentManager componentManager;

	public final Object componentLock = new Object();

	/**
	 * Set before inject runs, so injection happens at most once.
	 */
	public boolean injected = false;

	@NonNull
	@Override
	public LayoutInflater onGetLayoutInflater(
			@Nullable final Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		// Inflated views get the wrapped context instead of the host context.
		return LayoutInflater.from(FragmentComponentManager.createContextWrapper(
			inflater, this));
	}

	@NonNull
	@Override
	public final Object generatedComponent() {
		// Double-checked locking: the lock is used only while the manager is null, and the inner
		// test prevents a duplicate.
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
		// Accepts a first attach or a repeat attach from the same activity; any other activity
		// makes checkState throw.
		dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(
			contextWrapper) == activity,
			"onAttach called multiple times with different Context! " +
			"Hilt Fragments should not be retained.");
		injectIfNeeded();
	}

	// Wraps the host context once and injects the fragment on first attach.
	public final void injectIfNeeded() {
		if (componentContext == null) {
			// super.getContext gives the host context, because this class's getContext returns the
			// wrapper, which is still null.
			Context context = super.getContext();
			componentContext = FragmentComponentManager.createContextWrapper(context, this);
			if (!injected) {
				injected = true;
				FlavorWizardInjector injector =
                        (FlavorWizardInjector) generatedComponent();
				injector.inject(((FlavorWizardFragment) this));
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
		return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this);
	}

	@CallSuper
	@Override
	public void onAttach(@NonNull final Context context) {
		super.onAttach(context);
		injectIfNeeded();
	}
}
