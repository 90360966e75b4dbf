/*
 * Inserts a list of recipes in one transaction and returns the new row ids in list order.
 */
package app.db.dao;

import java.util.List;

public class RecipeInsertAllTask implements java.util.concurrent.Callable<java.util.List<Long>> {
  public final RecipeDaoImpl database;

  public final List recipes;

  public RecipeInsertAllTask(RecipeDaoImpl this$0, List _recipes) {
    super();
    database = this$0;
    recipes = _recipes;
  }

  @Override
  public java.util.List<Long> call() {
    database.database.beginTransaction();
    try {
      List<Long> _result = database.insertAdapter.insertAndReturnIdsList(recipes);
      // Any failing insert skips this, so endTransaction discards every recipe in the batch.
      database.database.setTransactionSuccessful();
      return _result;
    } finally {
      database.database.endTransaction();
    }
  }
}
