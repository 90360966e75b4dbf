/*
 * Updates one batch through the dao's update adapter inside a database transaction, packaged as a
 * Unit-returning Callable so a coroutine or executor runner can run it.
 */
package app.db.dao;

import kotlin.Unit;

import com.taldarel.ejuicemasterdiy.db.entities.EJuiceBatch;

import java.util.concurrent.Callable;

public class BatchUpdateCall implements Callable<Unit> {
    public final BatchRoomDao database;
    public final EJuiceBatch batch;

    @Override
    public Unit call() {
        // Success is marked only once handle returns, so if the update throws, the endTransaction
        // in finally rolls it back.
        this.database.database.beginTransaction();
        try {
            this.database.updateBatchAdapter.handle(this.batch);
            this.database.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.database.database.endTransaction();
        }
    }

    public BatchUpdateCall(BatchRoomDao batchDao, EJuiceBatch eJuiceBatch) {
        this.database = batchDao;
        this.batch = eJuiceBatch;
    }
}
