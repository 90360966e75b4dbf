/*
 * Prepares the purchased-products fragment for injection. On the first attach it builds a
 * fragment-bound context wrapper and then injects once through the lazily created component.
 * Layout inflation and getContext() both go through that wrapper, and view models come from the
 * framework's fragment factory.
 */
package app.product.hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.base.BaseFragment;

import com.taldarel.ejuicemasterdiy.view.product.ProductsPurchasedFragment;

import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * A base fragment that injects {@link ProductsPurchasedFragment} through Hilt.
 */
public abstract class ProductsPurchasedFragmentBase extends BaseFragment implements GeneratedComponentManager {
	/**
	 * Stays null until the first attach. Both getContext() and the same-activity check on later
	 * attaches rely on it.
	 */
	public ContextWrapper contextWrapper;

	/**
	 * Built on first call of generatedComponent(). It is volatile so the double-checked lock hands
	 * other threads a complete manager.
	 */
	public volatile FragmentComponentManager componentManager;
	public final Object componentLock = new Object();

	// Inflates views through a context wrapper bound to this fragment
	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		// Views are inflated against a wrapper tied to this fragment, not the bare inflater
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
		// Re-attaching to the same activity is accepted. Re-attaching to another activity throws
		// from the state check.
		Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		injectIfNeeded();
	}

	public boolean injected = false;

	public final void injectIfNeeded() {
		// After the first attach the wrapper exists, so later calls from either onAttach overload
		// skip both the wrapping and the injection.
		if (contextWrapper == null) {
			// Calls the superclass getter, since the overridden getContext() would return the
			// still-null wrapper.
			Context superContext = super.getContext();
			contextWrapper = new ViewComponentManager.FragmentContextWrapper(superContext, this);
			if (!injected) {
				injected = true;
				((ProductsPurchasedFragmentEntryPoint) generatedComponent()).inject((ProductsPurchasedFragment) this);
			}
		}
	}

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

	@Override
	public Context getContext() {
		return contextWrapper;
	}
}
