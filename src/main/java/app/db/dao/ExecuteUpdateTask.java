/*
 * Runs the update or delete held in the ShoppingListDaoImpl's shared clearAllStatement once,
 * inside a database transaction, and returns Unit as the Callable's result.
 */
package app.db.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

import java.util.concurrent.Callable;

public class ExecuteUpdateTask implements Callable {
    public final ShoppingListDaoImpl dao;

    public ExecuteUpdateTask(ShoppingListDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    public Object call() {
        SupportSQLiteStatement _stmt = this.dao.clearAllStatement.acquire();
        this.dao.database.beginTransaction();

        Unit result;
        try {
            _stmt.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            result = Unit.INSTANCE;
        } finally {
            // The transaction ends before the statement is released, and if executeUpdateDelete
            // throws it rolls back; release lets a later acquire reuse the shared statement.
            this.dao.database.endTransaction();
            SharedSQLiteStatement statement = this.dao.clearAllStatement;
            statement.release(_stmt);
        }

        return result;
    }
}
