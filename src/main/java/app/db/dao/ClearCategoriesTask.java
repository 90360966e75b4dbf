/*
 * Runs the deleteAllStatement of a FlavorDaoImpl inside a transaction, returning Unit.
 */
package app.db.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

public class ClearCategoriesTask implements java.util.concurrent.Callable<Unit> {
  public final FlavorDaoImpl holder;

  public ClearCategoriesTask(FlavorDaoImpl this$0) {
    super();
    holder = this$0;
  }

  @Override
  public Unit call() {
    // The statement is acquired before the transaction and released in finally after it ends, so
    // the shared statement is handed back even when the delete throws.
    final SupportSQLiteStatement _stmt = holder.deleteAllStatement.acquire();
    holder.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      holder.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      holder.database.endTransaction();
      holder.deleteAllStatement.release(_stmt);
    }
  }
}
