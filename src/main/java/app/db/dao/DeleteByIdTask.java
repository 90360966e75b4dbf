/*
 * Deletes by id, using the statement from an InventoryDaoImpl's deleteAdapter, inside a
 * transaction, returning Unit.
 */
package app.db.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

public class DeleteByIdTask implements java.util.concurrent.Callable<Unit> {
  public final InventoryDaoImpl dao;

  public final long id;

  public DeleteByIdTask(InventoryDaoImpl this$0, long val$id) {
    super();
    dao = this$0;
    id = val$id;
  }

  @Override
  public Unit call() {
    final SupportSQLiteStatement _stmt = dao.deleteAdapter.acquire();
    long _tmp = id;
    // The id fills the first placeholder before the transaction starts. The statement is released
    // in finally, so it goes back to the adapter even on failure.
    _stmt.bindLong(1, _tmp);
    dao.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      dao.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      dao.database.endTransaction();
      dao.deleteAdapter.release(_stmt);
    }
  }
}
