/*
 * Deletes one batch through the dao's delete adapter inside a database transaction, packaged as a
 * Unit-returning Callable so a coroutine or executor runner can run it.
 */
package app.db.dao;

import kotlin.Unit;

import com.taldarel.ejuicemasterdiy.db.entities.EJuiceBatch;

import java.util.concurrent.Callable;

public class BatchDeleteCall implements Callable<Unit> {
    public final BatchRoomDao database;
    public final EJuiceBatch batch;

    @Override
    public Unit call() {
        // The transaction is marked successful only after handle returns, so ending it in finally
        // rolls the delete back if handle throws.
        this.database.database.beginTransaction();
        try {
            this.database.deleteBatchAdapter.handle(this.batch);
            this.database.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.database.database.endTransaction();
        }
    }

    public BatchDeleteCall(BatchRoomDao batchDao, EJuiceBatch eJuiceBatch) {
        this.database = batchDao;
        this.batch = eJuiceBatch;
    }
}
