/*
 * Executes the owner's clearAdapter shared statement once inside a transaction. It commits only if
 * executeUpdateDelete returns without throwing, and it always returns the statement to
 * clearAdapter for reuse.
 */
package app.db.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

import java.util.concurrent.Callable;

public class VoidStatementCall implements Callable {
    public final InventoryDaoImpl owner;

    public VoidStatementCall(InventoryDaoImpl owner) {
        this.owner = owner;
    }

    @Override
    public Object call() {
        SupportSQLiteStatement stmt = this.owner.clearAdapter.acquire();

        this.owner.database.beginTransaction();
        Unit result;
        try {
            stmt.executeUpdateDelete();
            this.owner.database.setTransactionSuccessful();
            result = Unit.INSTANCE;
        } finally {
            this.owner.database.endTransaction();
            this.owner.clearAdapter.release(stmt);
        }

        return result;
    }
}
