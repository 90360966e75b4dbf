package app.product.hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.base.BaseFragment;

import com.taldarel.ejuicemasterdiy.view.product.ProductsFragment;

import k.o.f0;

public abstract class ProductsFragmentBase extends BaseFragment implements l.a.b.b {
	public ContextWrapper contextWrapper;

	public volatile l.a.a.c.c.e componentManager;
	public final Object componentLock = new Object();

	// Inflates views through a context wrapper bound to this fragment
	@Override
	public LayoutInflater B0(Bundle savedInstanceState) {
		LayoutInflater inflater = X();
		return LayoutInflater.from(new l.a.a.c.c.f.a(inflater, this));
	}

	/**
	 * @return the generated component.
	 */
	@Override
	public final Object p() {
		// Double-checked locking on the volatile field yields a single component manager per
		// fragment.
		if (componentManager == null) {
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = new l.a.a.c.c.e(this);
				}
			}
		}
		return componentManager.p();
	}

	@Override
	public void q0(Activity activity) {
		I = true;
		// Fails when a fragment is reattached to a different activity than the one its wrapper was
		// built on, because an injected fragment must not outlive its host.
		d.d.b.c.a.c(contextWrapper == null || l.a.a.c.c.e.b(contextWrapper) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		injectIfNeeded();
	}

	public final void injectIfNeeded() {
		// The wrapper is built only once, so repeated attach calls neither rewrap the context nor
		// inject again.
		if (contextWrapper == null) {
			Context superContext = super.O();
			contextWrapper = new l.a.a.c.c.f.a(superContext, this);
			// Injection must follow wrapper creation, because injected code may read the context
			// through the overridden getter.
			if (!injected) {
				injected = true;
				((ProductsFragmentEntryPoint) p()).injectFragment((ProductsFragment) this);
			}
		}
	}

	@Override
	public Context O() {
		// Returns the wrapper, which stays null until the fragment is first attached.
		return contextWrapper;
	}

	public boolean injected = false;

	/**
	 * @return the default view model factory.
	 */
	@Override
	public f0.b P() {
		return d.d.b.c.a.q(this);
	}

	@Override
	public void r0(Context context) {
		super.r0(context);
		injectIfNeeded();
	}
}
