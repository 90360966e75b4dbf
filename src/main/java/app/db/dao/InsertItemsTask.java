package app.db.dao;

import java.util.List;
import java.util.concurrent.Callable;

public class InsertItemsTask implements Callable {
    public final PreinstalledFlavorDaoImpl dao;
    public final List items;

    public InsertItemsTask(PreinstalledFlavorDaoImpl dao, List items) {
        this.dao = dao;
        this.items = items;
    }

    @Override
    public Object call() {
        o.l_2 result;
        // Begin, mark successful, then end: if the insert throws, the success mark is skipped and
        // end rolls back.
        this.dao.database.c();

        try {
            dao.insertAdapter.e(items);
            this.dao.database.l();
            result = o.l_2.a;
        } finally {
            // Always ends the transaction, even on failure, so the database is never left inside
            // one.
            this.dao.database.g();
        }

        return result;
    }
}
