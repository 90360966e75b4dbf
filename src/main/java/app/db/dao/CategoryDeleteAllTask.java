package app.db.dao;

import java.util.List;

import o.l_2;

/**
 * Passes the whole category list to the insert adapter's e method within one transaction.
 */
public class CategoryDeleteAllTask implements java.util.concurrent.Callable<l_2> {
  public final CategoryDaoImpl dao;

  public final List categories;

  public CategoryDeleteAllTask(CategoryDaoImpl this$0, List _categories) {
    super();
    dao = this$0;
    categories = _categories;
  }

  @Override
  public l_2 call() {
    dao.database.c();
    try {
      dao.insertAdapter.e(categories);
      dao.database.l();
      return l_2.a;
    } finally {
      dao.database.g();
    }
  }
}
