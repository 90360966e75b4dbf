/*
 * Updates every recipe in the list through the RecipeDaoImpl's updateAdapter in a single
 * transaction, returning Unit.
 */
package app.db.dao;

import kotlin.Unit;

import java.util.List;

public class RecipeUpdateAllTask implements java.util.concurrent.Callable<Unit> {
  public final RecipeDaoImpl database;

  public final List recipes;

  public RecipeUpdateAllTask(RecipeDaoImpl this$0, List _recipes) {
    super();
    database = this$0;
    recipes = _recipes;
  }

  @Override
  public Unit call() {
    database.database.beginTransaction();
    try {
      database.updateAdapter.handleMultiple(recipes);
      // One failing update skips this, so all updates in the list are rolled back.
      database.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      database.database.endTransaction();
    }
  }
}
