/*
 * Registers a context-available injector when the activity is constructed. It also creates the
 * activity component manager lazily on first request and supplies the framework's default
 * view-model factory for activities.
 */
package app.product.hilt;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class ProductsBaseActivity extends AppCompatActivity implements GeneratedComponentManager {

	/**
	 * Created on first use by generatedComponent(). It is volatile so that the double-checked lock
	 * publishes a fully built manager.
	 */
	public volatile ActivityComponentManager componentManager;
	public final Object componentLock = new Object();

	/**
	 * Read and set by the injector to limit injection to one run.
	 */
	public boolean injected = false;

	/**
	 * Adds a listener to the activity that injects it once a context is available.
	 */
	public ProductsBaseActivity() {
		addOnContextAvailableListener(new ProductsActivityInjector(this));
	}

	@Override
	public final Object generatedComponent() {
		// The unlocked check skips the lock once the manager exists, and the check inside the lock
		// keeps two threads from each creating one.
		if (componentManager == null) {
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = new ActivityComponentManager(this);
				}
			}
		}
		return componentManager.generatedComponent();
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getActivityFactory(this);
	}
}
