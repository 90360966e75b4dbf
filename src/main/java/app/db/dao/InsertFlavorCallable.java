/*
 * Runs the insert and its commit as one unit. If the adapter throws, setTransactionSuccessful is
 * skipped and endTransaction rolls the insert back.
 */
package app.db.dao;

import com.taldarel.ejuicemasterdiy.db.entities.EJuiceUserFlavor;

import java.util.concurrent.Callable;

/**
 * Inserts a flavor inside a transaction and returns the new row id.
 */
public class InsertFlavorCallable implements Callable<Long> {
	public final FlavorDaoImpl dao;
	public final EJuiceUserFlavor flavor;

	public InsertFlavorCallable(FlavorDaoImpl dao,EJuiceUserFlavor flavor) {
		this.dao = dao;
		this.flavor = flavor;
	}

	@Override
	public Long call() {
		this.dao.database.beginTransaction();
		try {
			// insertAndReturnId returns the rowid of the row just written.
			final Long _tmp = this.dao.__insertionAdapterOfEJuiceUserFlavor.insertAndReturnId(this.flavor);
			this.dao.database.setTransactionSuccessful();
			return _tmp;
		} finally {
			this.dao.database.endTransaction();
		}
	}
}
