package app.db.dao;

import java.util.concurrent.Callable;

/**
 * Runs InventoryDaoImpl's clear statement in a transaction and returns the unit value once it
 * commits.
 */
public class VoidStatementCall implements Callable {
    public final InventoryDaoImpl owner;

    public VoidStatementCall(InventoryDaoImpl owner) {
        this.owner = owner;
    }

    @Override
    public Object call() {
        k.w.a.f.f stmt = this.owner.clearAdapter.a();

        this.owner.database.c();
        o.l_2 result;
        try {
            stmt.d();
            this.owner.database.l();
            result = o.l_2.a;
        } finally {
            this.owner.database.g();
            // Releases the acquired statement even if execution throws.
            this.owner.clearAdapter.c(stmt);
        }

        return result;
    }
}
