/*
 * Injection contract the activity component fulfils for MainActivity's dependencies.
 */
package app.ui;

import com.taldarel.ejuicemasterdiy.view.MainActivity;

public interface MainActivityInjector{
	void inject(MainActivity mainActivity);
}
