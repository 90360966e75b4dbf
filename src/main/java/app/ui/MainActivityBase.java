/*
 * Base for the main activity that owns its activity-level component and arranges field injection
 * as soon as a context exists.
 */
package app.ui;

import androidx.lifecycle.ViewModelProvider;

public abstract class MainActivityBase extends androidx.appcompat.app.AppCompatActivity
                                       implements dagger.hilt.internal.GeneratedComponentManager{
	
	/**
	 * Volatile so the double-checked lock in generatedComponent publishes a fully built manager to other threads.
	 */
	public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
	/**
	 * Guards only the creation of componentManager.
	 */
	public final Object lock = new Object();
	/**
	 * Set by ActivityInjectorAdapter so that injection happens once per activity instance.
	 */
	public boolean injected = false;
	
	public MainActivityBase() {
		super();
		// Registered in the constructor so injection runs during onCreate, before subclass code
		// uses any injected field.
		addOnContextAvailableListener(new ActivityInjectorAdapter(this));
	}
	
	@Override
	public final Object generatedComponent() {
		if (componentManager == null) {
			synchronized (lock) {
				if (componentManager == null) {
					componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
				}
			}
		}
		return componentManager.generatedComponent();
	}
	
	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// Returns Hilt's factory, so ViewModels obtained through the default provider get their
		// dependencies.
		return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this);
	}
}
