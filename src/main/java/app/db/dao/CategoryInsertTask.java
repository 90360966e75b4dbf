/*
 * Inserts one category through the DAO's insert adapter in a transaction and returns the new row
 * id.
 */
package app.db.dao;

import com.taldarel.ejuicemasterdiy.db.entities.EJuiceCategory;

public class CategoryInsertTask implements java.util.concurrent.Callable<java.lang.Long> {
  public final CategoryDaoImpl dao;

  public final EJuiceCategory category;

  public CategoryInsertTask(CategoryDaoImpl this$0, EJuiceCategory _category) {
    super();
    dao = this$0;
    category = _category;
  }

  @Override
  public java.lang.Long call() {
    dao.database.beginTransaction();
    try {
      long _result = dao.insertAdapter.insertAndReturnId(category);
      dao.database.setTransactionSuccessful();
      // endTransaction still runs in finally before the id reaches the caller, committing the
      // insert.
      return _result;
    } finally {
      dao.database.endTransaction();
    }
  }
}
