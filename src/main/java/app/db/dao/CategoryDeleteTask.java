package app.db.dao;

import com.taldarel.ejuicemasterdiy.db.entities.EJuiceCategory;

import o.l_2;

/**
 * Deletes one category, matched by its id, inside a transaction.
 */
public class CategoryDeleteTask implements java.util.concurrent.Callable<l_2> {
  public final CategoryDaoImpl dao;

  public final EJuiceCategory category;

  public CategoryDeleteTask(CategoryDaoImpl this$0, EJuiceCategory _category) {
    super();
    dao = this$0;
    category = _category;
  }

  @Override
  public l_2 call() {
    dao.database.c();
    try {
      dao.deleteAdapter.e(category);
      // Success is flagged after the delete, so an exception leaves the table unchanged.
      dao.database.l();
      return l_2.a;
    } finally {
      dao.database.g();
    }
  }
}
