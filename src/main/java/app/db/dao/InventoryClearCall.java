/*
 * Runs the dao's shared delete-all statement once inside a transaction, as a Unit-returning
 * Callable.
 */
package app.db.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

import java.util.concurrent.Callable;

public class InventoryClearCall implements Callable<Unit> {
    public final BatchRoomDao database;

    @Override
    public Unit call() {
        // The statement is acquired before the transaction opens and released last in finally, so
        // it goes back to the shared statement even when the delete throws.
        SupportSQLiteStatement acquire = this.database.deleteAllStatement.acquire();
        this.database.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.database.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.database.database.endTransaction();
            this.database.deleteAllStatement.release(acquire);
        }
    }

    public InventoryClearCall(BatchRoomDao batchDao) {
        this.database = batchDao;
    }
}
