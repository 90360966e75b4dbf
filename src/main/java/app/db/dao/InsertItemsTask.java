/*
 * Inserts the given list through the PreinstalledFlavorDaoImpl's insertAdapter inside one
 * transaction and returns Unit.
 */
package app.db.dao;

import kotlin.Unit;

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
        Unit result;
        this.dao.database.beginTransaction();

        try {
            dao.insertAdapter.insert(items);
            this.dao.database.setTransactionSuccessful();
            result = Unit.INSTANCE;
        } finally {
            // If insert throws, setTransactionSuccessful is skipped, so ending the transaction
            // rolls back every row of the list.
            this.dao.database.endTransaction();
        }

        return result;
    }
}
