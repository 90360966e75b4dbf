package app.db.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

import java.util.concurrent.Callable;

/**
 * Runs the category delete-all statement inside a transaction and returns Unit.INSTANCE.
 */
public class TransactionCallable implements Callable<Unit> {
  public final CategoryDaoImpl database;

  public TransactionCallable(CategoryDaoImpl database) {
    this.database = database;
  }

  @Override
  public Unit call() {
    // The statement is acquired here and must be handed back through release() in the finally block.
    final SupportSQLiteStatement _stmt = this.database.deleteAllStatement.acquire();
    this.database.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // setTransactionSuccessful() comes only after executeUpdateDelete() succeeds, so a failing delete skips it and endTransaction() ends the
      // transaction without it.
      this.database.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      this.database.database.endTransaction();
      this.database.deleteAllStatement.release(_stmt);
    }
  }
}
