package app.db.dao;

import com.taldarel.ejuicemasterdiy.db.entities.EJuiceBatch;

import java.util.concurrent.Callable;

/**
 * Deletes one batch inside a transaction and returns the shared unit value.
 */
public class BatchDeleteCall implements Callable<o.l_2> {
    public final BatchRoomDao database;
    public final EJuiceBatch batch;

    @Override
    public o.l_2 call() {
        this.database.database.c();
        try {
            this.database.deleteBatchAdapter.e(this.batch);
            // Marking success before the finally block lets the end of the transaction commit; if
            // the delete throws, the transaction is ended without commit.
            this.database.database.l();
            return o.l_2.a;
        } finally {
            this.database.database.g();
        }
    }

    public BatchDeleteCall(BatchRoomDao batchDao, EJuiceBatch eJuiceBatch) {
        this.database = batchDao;
        this.batch = eJuiceBatch;
    }
}
