package app.db.dao;

import java.util.concurrent.Callable;

/**
 * Despite the name, it deletes only ticked items, not the whole list.
 */
public class ShoppingListClearCall implements Callable {

    public final ShoppingListDaoImpl dao;

    public ShoppingListClearCall(ShoppingListDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    public Object call() {
        k.w.a.f.f stmt = this.dao.clearTickedStatement.a();
        this.dao.database.c();
        o.l_2 result;
        try {
            stmt.d();
            this.dao.database.l();
            result = o.l_2.a;
        } finally {
            this.dao.database.g();
            // Gives the statement back to clearTickedStatement for reuse, including on failure.
            this.dao.clearTickedStatement.c(stmt);
        }

        return result;
    }
}
