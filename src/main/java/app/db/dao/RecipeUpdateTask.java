/*
 * Writes one recipe back through the RecipeDaoImpl's updateAdapter inside an explicit transaction,
 * returning Unit.
 */
package app.db.dao;

import kotlin.Unit;

import com.taldarel.ejuicemasterdiy.db.entities.EJuiceRecipe;

public class RecipeUpdateTask implements java.util.concurrent.Callable<Unit> {
  public final RecipeDaoImpl database;

  public final EJuiceRecipe recipe;

  public RecipeUpdateTask(RecipeDaoImpl this$0, EJuiceRecipe _recipe) {
    super();
    database = this$0;
    recipe = _recipe;
  }

  @Override
  public Unit call() {
    database.database.beginTransaction();
    try {
      database.updateAdapter.handle(recipe);
      // Only reached when handle returns; a thrown exception leaves the transaction unmarked, and
      // endTransaction rolls it back.
      database.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      database.database.endTransaction();
    }
  }
}
