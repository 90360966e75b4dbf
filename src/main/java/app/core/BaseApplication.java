package app.core;

import android.app.Application;

import com.taldarel.ejuicemasterdiy.EJuiceApplication;

public abstract class BaseApplication extends Application
                                      implements l.a.b.b{
	
	/**
	 * Built once per process together with the application and kept for its whole lifetime.
	 */
	public final l.a.a.c.c.c component = new l.a.a.c.c.c(new l.a.a.c.c.d_2() {});
	
	@Override
	public void onCreate() {
		((ApplicationInjector)component.p()).inject((EJuiceApplication)this);
		super.onCreate();
	}
	
	@Override
	public final Object p() {
		return component.p();
	}
}
