package app.db.dao;

import k.w.a.f.f;
import o.l_2;

/**
 * Binds the given id to the inventory delete statement and runs it in a transaction.
 */
public class DeleteByIdTask implements java.util.concurrent.Callable<l_2> {
  public final InventoryDaoImpl dao;

  public final long id;

  public DeleteByIdTask(InventoryDaoImpl this$0, long val$id) {
    super();
    dao = this$0;
    id = val$id;
  }

  @Override
  public l_2 call() {
    final f _stmt = dao.deleteAdapter.a();
    long _tmp = id;
    // The id fills the statement's first placeholder before the transaction starts.
    _stmt.e.bindLong(1, _tmp);
    dao.database.c();
    try {
      _stmt.d();
      dao.database.l();
      return l_2.a;
    } finally {
      dao.database.g();
      // Returns the statement for reuse after the transaction ends, even on failure.
      dao.deleteAdapter.c(_stmt);
    }
  }
}
