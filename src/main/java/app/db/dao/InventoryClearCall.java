package app.db.dao;

import java.util.concurrent.Callable;

/**
 * Runs the shared delete-all statement inside a transaction.
 */
public class InventoryClearCall implements Callable<o.l_2> {
    public final BatchRoomDao database;

    @Override
    public o.l_2 call() {
        // The statement is acquired before the transaction begins and handed back in finally, so
        // it can be reused.
        k.w.a.f.f acquire = this.database.deleteAllStatement.a();
        this.database.database.c();
        try {
            acquire.d();
            // Without this success mark the delete would not be committed when the transaction
            // ends.
            this.database.database.l();
            return o.l_2.a;
        } finally {
            this.database.database.g();
            this.database.deleteAllStatement.c(acquire);
        }
    }

    public InventoryClearCall(BatchRoomDao batchDao) {
        this.database = batchDao;
    }
}
