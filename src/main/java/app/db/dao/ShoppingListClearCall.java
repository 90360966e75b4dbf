/*
 * Deletes the ticked shopping list items by running the dao's clearTickedStatement inside a
 * transaction. The delete commits only if executeUpdateDelete returns normally, and the statement
 * always goes back to the dao for reuse.
 */
package app.db.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

import java.util.concurrent.Callable;

public class ShoppingListClearCall implements Callable {

    public final ShoppingListDaoImpl dao;

    public ShoppingListClearCall(ShoppingListDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    public Object call() {
        SupportSQLiteStatement stmt = this.dao.clearTickedStatement.acquire();
        this.dao.database.beginTransaction();
        Unit result;
        try {
            stmt.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            result = Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
            this.dao.clearTickedStatement.release(stmt);
        }

        return result;
    }
}
