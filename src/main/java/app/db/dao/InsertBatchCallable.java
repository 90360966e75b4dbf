/*
 * Inserts one batch inside a transaction and returns its row id. If the insert throws,
 * setTransactionSuccessful is skipped and endTransaction rolls the insert back.
 */
package app.db.dao;

import com.taldarel.ejuicemasterdiy.db.entities.EJuiceBatch;

import java.util.concurrent.Callable;

public class InsertBatchCallable implements Callable<Long> {
	
	public final BatchRoomDao dao;
	public final EJuiceBatch batch;
	
	public InsertBatchCallable(BatchRoomDao dao, EJuiceBatch batch) {
		this.dao = dao;
		this.batch = batch;
	}
	
	
	@Override
	public Long call() {
		dao.database.beginTransaction();
		try {
			final long _result = dao.insertBatchAdapter.insertAndReturnId(batch);
			dao.database.setTransactionSuccessful();
			return _result;
		} finally {
			dao.database.endTransaction();
		}
	}
}
