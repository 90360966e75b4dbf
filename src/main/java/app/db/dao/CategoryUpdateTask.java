/*
 * Writes all columns of one category back to its row, matched by id, inside an explicit
 * transaction.
 */
package app.db.dao;

import kotlin.Unit;

import com.taldarel.ejuicemasterdiy.db.entities.EJuiceCategory;

public class CategoryUpdateTask implements java.util.concurrent.Callable<Unit> {
  public final CategoryDaoImpl dao;

  public final EJuiceCategory category;

  public CategoryUpdateTask(CategoryDaoImpl this$0, EJuiceCategory _category) {
    super();
    dao = this$0;
    category = _category;
  }

  @Override
  public Unit call() {
    dao.database.beginTransaction();
    try {
      dao.updateAdapter.handle(category);
      // An exception from handle skips this mark, so endTransaction rolls the update back.
      dao.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      dao.database.endTransaction();
    }
  }
}
