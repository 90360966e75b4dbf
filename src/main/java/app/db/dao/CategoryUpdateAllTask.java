/*
 * Updates every category in the list through the DAO's update adapter within one transaction,
 * returning Unit.
 */
package app.db.dao;

import kotlin.Unit;

import java.util.List;

public class CategoryUpdateAllTask implements java.util.concurrent.Callable<Unit> {
  public final CategoryDaoImpl dao;

  public final List categories;

  public CategoryUpdateAllTask(CategoryDaoImpl this$0, List _categories) {
    super();
    dao = this$0;
    categories = _categories;
  }

  @Override
  public Unit call() {
    dao.database.beginTransaction();
    try {
      // Each entity is matched by its id; a failure on any entity rolls back all earlier ones.
      dao.updateAdapter.handleMultiple(categories);
      dao.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      dao.database.endTransaction();
    }
  }
}
