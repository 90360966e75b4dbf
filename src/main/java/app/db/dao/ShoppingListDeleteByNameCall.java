/*
 * Deletes shopping list items whose name and brand both equal the given values, using the dao's
 * shared deleteByNameBrandStatement inside a transaction. The delete commits only if it runs
 * without throwing, and the statement is handed back to the dao in every case.
 */
package app.db.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

import java.util.concurrent.Callable;

public class ShoppingListDeleteByNameCall implements Callable {

    public final ShoppingListDaoImpl dao;
    public final String name;
    public final String brand;

    public ShoppingListDeleteByNameCall(ShoppingListDaoImpl dao, String name, String brand) {
        this.dao = dao;
        this.name = name;
        this.brand = brand;
    }

    @Override
    public Object call() {
        // Arguments are bound before the transaction starts. A null name or brand is bound as
        // NULL, which == never matches, so nothing is deleted.
        SupportSQLiteStatement stmt = this.dao.deleteByNameBrandStatement.acquire();
        if (this.name == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, this.name);
        }
        if (this.brand == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, this.brand);
        }
        this.dao.database.beginTransaction();
        Unit result;
        try {
            stmt.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            result = Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
            this.dao.deleteByNameBrandStatement.release(stmt);
        }
        return result;
    }
}
