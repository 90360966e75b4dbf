/*
 * Injects dependencies into FlavorsFragment. On the first attach it wraps the host context for the
 * fragment, builds a FragmentComponentManager on first use, casts its component to
 * FlavorsFragmentInjector and injects the fragment. Later attaches do nothing more. getContext and
 * the layout inflater both hand out that wrapped context. Both onAttach overloads lead to
 * injectIfNeeded, and the Activity overload first checks that a repeat attach comes from the same
 * activity.
 */
package app.catalog.ui;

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

import com.taldarel.ejuicemasterdiy.view.flavorcatalog.FlavorsFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

public abstract class FlavorsFragmentBase extends BaseFragment
		implements GeneratedComponentManager<Object> {

	/**
	 * Null until the first attach. Once it is set, getContext returns it and injectIfNeeded skips
	 * all of its work.
	 */
	public ContextWrapper componentContext;

	/**
	 * Volatile, so the unlocked read in generatedComponent sees a manager that another thread has
	 * fully built.
	 */
	public volatile FragmentComponentManager componentManager;

	public final Object componentLock = new Object();

	/**
	 * Set before inject runs, so each instance is injected at most once.
	 */
	public boolean injected = false;

	@NonNull
	@Override
	public LayoutInflater onGetLayoutInflater(
			@Nullable final Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		// Views inflated by this fragment get the wrapped context instead of the plain host
		// context.
		return LayoutInflater.from(FragmentComponentManager.createContextWrapper(
			inflater, this));
	}

	@NonNull
	@Override
	public final Object generatedComponent() {
		// Double-checked locking: the lock is taken only while no manager exists. The second test
		// stops two threads from each creating one.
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
		// Passes on the first attach, when there is no wrapper yet, or when the wrapper's activity
		// is the one attaching now. Any other activity makes checkState throw.
		Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(
			contextWrapper) == activity,
			"onAttach called multiple times with different Context! " +
			"Hilt Fragments should not be retained.");
		injectIfNeeded();
	}

	// Wraps the host context once and injects the fragment on first attach.
	public final void injectIfNeeded() {
		if (componentContext == null) {
			// super.getContext gives the real host context, because this class's own getContext
			// would return the wrapper, which is still null here.
			Context context = super.getContext();
			componentContext = FragmentComponentManager.createContextWrapper(context, this);
			if (!injected) {
				injected = true;
				FlavorsFragmentInjector injector =
						(FlavorsFragmentInjector) generatedComponent();
				injector.inject(((FlavorsFragment) this));
			}
		}
	}

	@Nullable
	@Override
	public Context getContext() {
		// Returns null before the first attach.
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
