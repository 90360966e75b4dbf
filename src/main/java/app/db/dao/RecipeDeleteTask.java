/*
 * Passes one recipe to the RecipeDaoImpl's deleteAdapter.handle inside a transaction, returning
 * Unit.
 */
package app.db.dao;

import kotlin.Unit;

import com.taldarel.ejuicemasterdiy.db.entities.EJuiceRecipe;

public class RecipeDeleteTask implements java.util.concurrent.Callable<Unit> {
  public final RecipeDaoImpl database;

  public final EJuiceRecipe recipe;

  public RecipeDeleteTask(RecipeDaoImpl this$0, EJuiceRecipe _recipe) {
    super();
    database = this$0;
    recipe = _recipe;
  }

  @Override
  public Unit call() {
    database.database.beginTransaction();
    try {
      database.deleteAdapter.handle(recipe);
      // Reached only when handle returns, so endTransaction rolls back a failed delete.
      database.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      database.database.endTransaction();
    }
  }
}
