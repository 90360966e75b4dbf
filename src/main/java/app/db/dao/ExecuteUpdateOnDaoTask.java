package app.db.dao;

import java.util.concurrent.Callable;

public class ExecuteUpdateOnDaoTask implements Callable {
    public final PreinstalledFlavorDaoImpl dao;

    public ExecuteUpdateOnDaoTask(PreinstalledFlavorDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    public Object call() {
        // The statement is acquired before the transaction and must be released in finally to be
        // reused.
        k.w.a.f.f _stmt = dao.clearStatement.a();
        dao.database.c();

        o.l_2 result;
        try {
            _stmt.d();
            // Marked successful only after the update ran; an exception leaves it unset so the end
            // rolls back.
            dao.database.l();
            result = o.l_2.a;
        } finally {
            dao.database.g();
            k.u.u statement = this.dao.clearStatement;
            statement.c(_stmt);
        }

        return result;
    }
}
