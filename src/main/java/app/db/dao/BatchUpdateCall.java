package app.db.dao;

import com.taldarel.ejuicemasterdiy.db.entities.EJuiceBatch;

import java.util.concurrent.Callable;

/**
 * Updates one batch inside a transaction and returns the shared unit value.
 */
public class BatchUpdateCall implements Callable<o.l_2> {
    public final BatchRoomDao database;
    public final EJuiceBatch batch;

    @Override
    public o.l_2 call() {
        this.database.database.c();
        try {
            this.database.updateBatchAdapter.e(this.batch);
            // The transaction commits only if this success mark is reached; an exception from the
            // update skips it and the change is dropped.
            this.database.database.l();
            return o.l_2.a;
        } finally {
            this.database.database.g();
        }
    }

    public BatchUpdateCall(BatchRoomDao batchDao, EJuiceBatch eJuiceBatch) {
        this.database = batchDao;
        this.batch = eJuiceBatch;
    }
}
