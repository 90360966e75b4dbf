/*
 * Injection contract for the application object: inject fills its dependencies from the app-level
 * component.
 */
package app.core;

import com.taldarel.ejuicemasterdiy.EJuiceApplication;

public interface ApplicationInjector{
	void inject(EJuiceApplication application);
}
