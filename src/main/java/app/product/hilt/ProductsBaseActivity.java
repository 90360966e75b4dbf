package app.product.hilt;

import k.o.f0;

/**
 * Base activity that lazily builds its component and gets injected through a listener added at
 * construction.
 */
public abstract class ProductsBaseActivity extends k.b.c.e implements l.a.b.b {

	public volatile l.a.a.c.c.a componentManager;
	public final Object componentLock = new Object();

	public boolean injected = false;

	/**
	 * Adds a listener to the activity that injects it once a context is available.
	 */
	public ProductsBaseActivity() {
		j(new ProductsActivityInjector(this));
	}

	@Override
	public final Object p() {
		// Double-checked locking: the volatile field plus the lock create exactly one component
		// manager even with concurrent first calls.
		if (componentManager == null) {
			synchronized (componentLock) {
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
