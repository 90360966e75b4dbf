/*
 * Deletes one category row by id through the DAO's delete adapter inside an explicit transaction,
 * returning Unit.
 */
package app.db.dao;

import kotlin.Unit;

import com.taldarel.ejuicemasterdiy.db.entities.EJuiceCategory;

public class CategoryDeleteTask implements java.util.concurrent.Callable<Unit> {
  public final CategoryDaoImpl dao;

  public final EJuiceCategory category;

  public CategoryDeleteTask(CategoryDaoImpl this$0, EJuiceCategory _category) {
    super();
    dao = this$0;
    category = _category;
  }

  @Override
  public Unit call() {
    dao.database.beginTransaction();
    try {
      dao.deleteAdapter.handle(category);
      // Reached only if handle returns; an exception leaves the transaction unmarked, so
      // endTransaction rolls it back.
      dao.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      dao.database.endTransaction();
    }
  }
}
