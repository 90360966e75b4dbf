package app.db.dao;

import com.taldarel.ejuicemasterdiy.db.entities.EJuiceUserFlavor;

import java.util.concurrent.Callable;

/**
 * Deletes a flavor inside a transaction.
 */
public class DeleteFlavorCallable implements Callable<o.l_2> {
	public final FlavorDaoImpl dao;
	public final EJuiceUserFlavor flavor;

	public DeleteFlavorCallable(FlavorDaoImpl dao,EJuiceUserFlavor flavor) {
		this.dao = dao;
		this.flavor = flavor;
	}

	@Override
	public o.l_2 call() {
		// The deletion only commits if it completes; ending without the success mark rolls it
		// back.
		this.dao.__db.c();
		try {
			this.dao.__deletionAdapterOfEJuiceUserFlavor.e(this.flavor);
			this.dao.__db.l();
			// Returns the shared unit value because the caller's result carries no data.
			return o.l_2.a;
		} finally {
			this.dao.__db.g();
		}

	}
}
