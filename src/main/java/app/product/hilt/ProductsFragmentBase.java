/*
 * Injects its fragment subclass once, on the first attach. It wraps the attach context so that
 * getContext() and view inflation both see a context bound to this fragment. The component manager
 * is built lazily under a lock, and view models come from the framework's fragment factory.
 */
package app.product.hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.base.BaseFragment;

import com.taldarel.ejuicemasterdiy.view.product.ProductsFragment;

import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class ProductsFragmentBase extends BaseFragment implements GeneratedComponentManager {
	/**
	 * Null until the first attach. getContext() returns this field, so it yields null before then.
	 */
	public ContextWrapper contextWrapper;

	public volatile FragmentComponentManager componentManager;
	public final Object componentLock = new Object();

	// Inflates views through a context wrapper bound to this fragment
	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		// Inflated views receive the fragment-bound wrapper rather than the plain inflater's
		// context.
		return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
	}

	/**
	 * @return the generated component.
	 */
	@Override
	public final Object generatedComponent() {
		if (componentManager == null) {
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = new FragmentComponentManager(this);
				}
			}
		}
		return componentManager.generatedComponent();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// A repeat attach passes only when the existing wrapper resolves to this same activity. A
		// different activity fails the state check.
		Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		injectIfNeeded();
	}

	public final void injectIfNeeded() {
		// Both onAttach overloads call this. The null check limits wrapper creation to the first
		// call, and the injected flag separately guards against a second injection.
		if (contextWrapper == null) {
			// super.getContext() is required here, because this class's getContext() returns the
			// wrapper, which is still null at this point.
			Context superContext = super.getContext();
			contextWrapper = new ViewComponentManager.FragmentContextWrapper(superContext, this);
			if (!injected) {
				injected = true;
				((ProductsFragmentEntryPoint) generatedComponent()).inject((ProductsFragment) this);
			}
		}
	}

	@Override
	public Context getContext() {
		return contextWrapper;
	}

	public boolean injected = false;

	/**
	 * @return the default view model factory.
	 */
	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getFragmentFactory(this);
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		injectIfNeeded();
	}
}
