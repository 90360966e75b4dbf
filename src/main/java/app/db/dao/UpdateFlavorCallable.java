package app.db.dao;

import com.taldarel.ejuicemasterdiy.db.entities.EJuiceUserFlavor;

import java.util.concurrent.Callable;

/**
 * Updates a flavor inside a transaction.
 */
public class UpdateFlavorCallable implements Callable<o.l_2> {
	public final FlavorDaoImpl dao;
	public final EJuiceUserFlavor flavor;

	public UpdateFlavorCallable(FlavorDaoImpl dao,EJuiceUserFlavor flavor) {
		this.dao = dao;
		this.flavor = flavor;
	}

	@Override
	public o.l_2 call() {
		// The update commits only if it finishes; an exception skips the success mark and ending
		// the transaction rolls it back.
		this.dao.__db.c();
		try {
			this.dao.__updateAdapterOfEJuiceUserFlavor.e(this.flavor);
			this.dao.__db.l();
			// Returns the shared unit value since an update yields no result here.
			return o.l_2.a;
		} finally {
			this.dao.__db.g();
		}

	}
}
