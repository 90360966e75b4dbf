/*
 * Removes the row whose id matches the given flavor, through the dao's deletion adapter.
 */
package app.db.dao;

import kotlin.Unit;

import com.taldarel.ejuicemasterdiy.db.entities.EJuiceUserFlavor;

import java.util.concurrent.Callable;

/**
 * Deletes a flavor inside a transaction.
 */
public class DeleteFlavorCallable implements Callable<Unit> {
	public final FlavorDaoImpl dao;
	public final EJuiceUserFlavor flavor;

	public DeleteFlavorCallable(FlavorDaoImpl dao,EJuiceUserFlavor flavor) {
		this.dao = dao;
		this.flavor = flavor;
	}

	@Override
	public Unit call() {
		this.dao.database.beginTransaction();
		try {
			this.dao.__deletionAdapterOfEJuiceUserFlavor.handle(this.flavor);
			// Without this mark, endTransaction rolls the delete back, which is what happens when
			// the adapter throws.
			this.dao.database.setTransactionSuccessful();
			return Unit.INSTANCE;
		} finally {
			this.dao.database.endTransaction();
		}

	}
}
