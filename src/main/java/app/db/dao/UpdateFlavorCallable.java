/*
 * Applies the flavor through the dao's update adapter, which rewrites every column of the row with
 * a matching id. Only a call that returns normally reaches setTransactionSuccessful, so an
 * exception rolls the change back.
 */
package app.db.dao;

import kotlin.Unit;

import com.taldarel.ejuicemasterdiy.db.entities.EJuiceUserFlavor;

import java.util.concurrent.Callable;

/**
 * Updates a flavor inside a transaction.
 */
public class UpdateFlavorCallable implements Callable<Unit> {
	public final FlavorDaoImpl dao;
	public final EJuiceUserFlavor flavor;

	public UpdateFlavorCallable(FlavorDaoImpl dao,EJuiceUserFlavor flavor) {
		this.dao = dao;
		this.flavor = flavor;
	}

	@Override
	public Unit call() {
		this.dao.database.beginTransaction();
		try {
			this.dao.__updateAdapterOfEJuiceUserFlavor.handle(this.flavor);
			this.dao.database.setTransactionSuccessful();
			return Unit.INSTANCE;
		} finally {
			this.dao.database.endTransaction();
		}

	}
}
