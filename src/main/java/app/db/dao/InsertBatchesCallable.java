/*
 * Inserts a list of batches in one transaction and returns their row ids in list order. A failure
 * on any row skips setTransactionSuccessful, so endTransaction rolls back the rows inserted before
 * it.
 */
package app.db.dao;

import com.taldarel.ejuicemasterdiy.db.entities.EJuiceBatch;

import java.util.List;
import java.util.concurrent.Callable;

public class InsertBatchesCallable implements Callable<List<Long>> {
	
	public final BatchRoomDao dao;
	public final List<EJuiceBatch> batches;
	
	
	public InsertBatchesCallable(BatchRoomDao dao, List<EJuiceBatch> batches) {
		this.dao = dao;
		this.batches = batches;
	}
	
	@Override
	public List<Long> call() {
		dao.database.beginTransaction();
		try {
			List<Long> _result = dao.insertBatchAdapter.insertAndReturnIdsList(batches);
			dao.database.setTransactionSuccessful();
			return _result;
		} finally {
			dao.database.endTransaction();
		}
	}
}
