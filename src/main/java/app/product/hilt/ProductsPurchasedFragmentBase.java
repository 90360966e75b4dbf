package app.product.hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.base.BaseFragment;

import com.taldarel.ejuicemasterdiy.view.product.ProductsPurchasedFragment;

import k.o.f0;

/**
 * A base fragment that injects {@link ProductsPurchasedFragment} through Hilt.
 */
public abstract class ProductsPurchasedFragmentBase extends BaseFragment implements l.a.b.b {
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
		if (componentManager == null) {
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = new l.a.a.c.c.e(this);
				}
			}
		}
		return componentManager.p();
	}

	/**
	 * Both attach callbacks route to the same guarded method, so whichever runs first performs the
	 * injection and the other does nothing.
	 */
	@Override
	public void q0(Activity activity) {
		I = true;
		// Rejects reattachment to a different activity, since the injected dependencies are bound
		// to the first host.
		d.d.b.c.a.c(contextWrapper == null || l.a.a.c.c.e.b(contextWrapper) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		injectIfNeeded();
	}

	public boolean injected = false;

	public final void injectIfNeeded() {
		// A null wrapper means not yet attached; afterwards the method is a no-op.
		if (contextWrapper == null) {
			Context superContext = super.O();
			contextWrapper = new l.a.a.c.c.f.a(superContext, this);
			// The separate flag keeps injection to one time even if the wrapper is later cleared.
			if (!injected) {
				injected = true;
				((ProductsPurchasedFragmentEntryPoint) p()).injectPurchasedFragment((ProductsPurchasedFragment) this);
			}
		}
	}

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

	@Override
	public Context O() {
		// Null until the first attach builds the wrapper.
		return contextWrapper;
	}
}
