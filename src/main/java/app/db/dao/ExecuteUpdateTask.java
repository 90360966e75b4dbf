package app.db.dao;

import java.util.concurrent.Callable;

public class ExecuteUpdateTask implements Callable {
    public final ShoppingListDaoImpl dao;

    public ExecuteUpdateTask(ShoppingListDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    public Object call() {
        // The statement is acquired before the transaction and must be released in finally to be
        // reused.
        k.w.a.f.f _stmt = this.dao.clearAllStatement.a();
        this.dao.database.c();

        o.l_2 result;
        try {
            _stmt.d();
            // Marked successful only after the update ran; an exception leaves it unset so the end
            // rolls back.
            this.dao.database.l();
            result = o.l_2.a;
        } finally {
            this.dao.database.g();
            k.u.u statement = this.dao.clearAllStatement;
            statement.c(_stmt);
        }

        return result;
    }
}
