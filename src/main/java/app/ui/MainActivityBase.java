package app.ui;

import k.o.f0;

public abstract class MainActivityBase extends k.b.c.e
                                       implements l.a.b.b{
	
	/**
	 * Volatile so the double-checked lock in p publishes a fully built manager to other threads.
	 */
	public volatile l.a.a.c.c.a componentManager;
	public final Object lock = new Object();
	public boolean injected = false;
	
	public MainActivityBase() {
		super();
		j(new ActivityInjectorAdapter(this));
	}
	
	@Override
	public final Object p() {
		// Created lazily, at most once, under lock; later calls skip locking.
		if (componentManager == null) {
			synchronized (lock) {
				if (componentManager == null) {
					componentManager = new l.a.a.c.c.a(this);
				}
			}
		}
		return componentManager.p();
	}
	
	@Override
	public f0.b l() {
		return d.d.b.c.a.k(this);
	}
}
