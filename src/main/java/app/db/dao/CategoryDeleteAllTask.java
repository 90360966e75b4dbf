package app.db.dao;

import kotlin.Unit;

import java.util.List;

/**
 * Passes the whole category list to the insert adapter's insert method within one transaction.
 */
public class CategoryDeleteAllTask implements java.util.concurrent.Callable<Unit> {
  public final CategoryDaoImpl dao;

  public final List categories;

  public CategoryDeleteAllTask(CategoryDaoImpl this$0, List _categories) {
    super();
    dao = this$0;
    categories = _categories;
  }

  @Override
  public Unit call() {
    dao.database.beginTransaction();
    try {
      dao.insertAdapter.insert(categories);
      dao.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      dao.database.endTransaction();
    }
  }
}
