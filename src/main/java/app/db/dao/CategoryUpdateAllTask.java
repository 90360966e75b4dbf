package app.db.dao;

import java.util.List;

import o.l_2;

/**
 * Updates a list of categories in one transaction so the batch applies all or nothing.
 */
public class CategoryUpdateAllTask implements java.util.concurrent.Callable<l_2> {
  public final CategoryDaoImpl dao;

  public final List categories;

  public CategoryUpdateAllTask(CategoryDaoImpl this$0, List _categories) {
    super();
    dao = this$0;
    categories = _categories;
  }

  @Override
  public l_2 call() {
    dao.database.c();
    try {
      dao.updateAdapter.f(categories);
      dao.database.l();
      return l_2.a;
    } finally {
      dao.database.g();
    }
  }
}
