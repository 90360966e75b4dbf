package app.db.dao;

import java.util.concurrent.Callable;

/**
 * Runs the category delete-all statement inside a transaction and returns a.
 */
public class TransactionCallable implements Callable<o.l_2> {
  public final CategoryDaoImpl database;

  public TransactionCallable(CategoryDaoImpl database) {
    this.database = database;
  }

  @Override
  public o.l_2 call() {
    // The statement is acquired here and must be handed back through c() in the finally block.
    final k.w.a.f.f _stmt = this.database.deleteAllStatement.a();
    this.database.database.c();
    try {
      _stmt.d();
      // l() comes only after d() succeeds, so a failing delete skips it and g() ends the
      // transaction without it.
      this.database.database.l();
      return o.l_2.a;
    } finally {
      this.database.database.g();
      this.database.deleteAllStatement.c(_stmt);
    }
  }
}
