package app.db.dao;

import java.util.concurrent.Callable;

/**
 * Deletes items matching both name and brand. A null argument is bound as NULL, and "name == NULL"
 * never matches in SQL, so nothing is deleted.
 */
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
        k.w.a.f.f stmt = this.dao.deleteByNameBrandStatement.a();
        if (this.name == null) {
            stmt.e.bindNull(1);
        } else {
            stmt.e.bindString(1, this.name);
        }
        if (this.brand == null) {
            stmt.e.bindNull(2);
        } else {
            stmt.e.bindString(2, this.brand);
        }
        this.dao.database.c();
        o.l_2 result;
        try {
            stmt.d();
            this.dao.database.l();
            result = o.l_2.a;
        } finally {
            this.dao.database.g();
            // The statement goes back to its adapter only after the transaction has ended, so it
            // can be reused.
            this.dao.deleteByNameBrandStatement.c(stmt);
        }
        return result;
    }
}
