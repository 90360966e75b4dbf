/*
 * Base application class that builds the app-wide dependency graph on first request and injects
 * the application object from it at the start of onCreate.
 */
package app.core;

import android.app.Application;

import com.taldarel.ejuicemasterdiy.EJuiceApplication;

public abstract class BaseApplication extends Application
                                      implements dagger.hilt.internal.GeneratedComponentManager{
	
	public final dagger.hilt.android.internal.managers.ApplicationComponentManager component = new dagger.hilt.android.internal.managers.ApplicationComponentManager(new dagger.hilt.android.internal.managers.ComponentSupplier() {
		@Override
		public Object get() {
			// Built lazily by the component manager on the first generatedComponent call; the
			// context module wraps this application as the app context.
			return new AppComponent(new app.converters.ConverterStub(),
					new dagger.hilt.android.internal.modules.ApplicationContextModule(BaseApplication.this));
		}
	});
	
	@Override
	public void onCreate() {
		((ApplicationInjector)component.generatedComponent()).inject((EJuiceApplication)this);
		super.onCreate();
	}
	
	@Override
	public final Object generatedComponent() {
		return component.generatedComponent();
	}
}
