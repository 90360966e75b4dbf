/*
 * Runs the update or delete held in the PreinstalledFlavorDaoImpl's shared clearStatement once,
 * inside a database transaction, and returns Unit as the Callable's result.
 */
package app.db.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

import java.util.concurrent.Callable;

public class ExecuteUpdateOnDaoTask implements Callable {
    public final PreinstalledFlavorDaoImpl dao;

    public ExecuteUpdateOnDaoTask(PreinstalledFlavorDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    public Object call() {
        SupportSQLiteStatement _stmt = dao.clearStatement.acquire();
        dao.database.beginTransaction();

        Unit result;
        try {
            _stmt.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
            result = Unit.INSTANCE;
        } finally {
            // The transaction ends before the statement is released, and if executeUpdateDelete
            // throws it rolls back; release lets a later acquire reuse the shared statement.
            dao.database.endTransaction();
            SharedSQLiteStatement statement = this.dao.clearStatement;
            statement.release(_stmt);
        }

        return result;
    }
}
