package app.db.dao;

import com.taldarel.ejuicemasterdiy.db.entities.EJuiceCategory;

import o.l_2;

/**
 * Updates one category inside a transaction; every column is rewritten from the entity.
 */
public class CategoryUpdateTask implements java.util.concurrent.Callable<l_2> {
  public final CategoryDaoImpl dao;

  public final EJuiceCategory category;

  public CategoryUpdateTask(CategoryDaoImpl this$0, EJuiceCategory _category) {
    super();
    dao = this$0;
    category = _category;
  }

  @Override
  public l_2 call() {
    dao.database.c();
    try {
      dao.updateAdapter.e(category);
      // Reached only when the update did not throw.
      dao.database.l();
      return l_2.a;
    } finally {
      dao.database.g();
    }
  }
}
