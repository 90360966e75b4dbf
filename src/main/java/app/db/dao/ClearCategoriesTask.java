package app.db.dao;

import k.w.a.f.f;
import o.l_2;

/**
 * Runs the shared delete-all statement inside a transaction.
 */
public class ClearCategoriesTask implements java.util.concurrent.Callable<l_2> {
  public final FlavorDaoImpl holder;

  public ClearCategoriesTask(FlavorDaoImpl this$0) {
    super();
    holder = this$0;
  }

  @Override
  public l_2 call() {
    final f _stmt = holder.deleteAllStatement.a();
    holder.database.c();
    try {
      _stmt.d();
      holder.database.l();
      return l_2.a;
    } finally {
      holder.database.g();
      // The statement is handed back after the transaction ends so it can be reused.
      holder.deleteAllStatement.c(_stmt);
    }
  }
}
