/*
 * Inserts one recipe through the RecipeDaoImpl's insertAdapter in a transaction and returns its
 * new row id.
 */
package app.db.dao;

import com.taldarel.ejuicemasterdiy.db.entities.EJuiceRecipe;

public class RecipeInsertTask implements java.util.concurrent.Callable<java.lang.Long> {
  public final RecipeDaoImpl database;

  public final EJuiceRecipe recipe;

  public RecipeInsertTask(RecipeDaoImpl this$0, EJuiceRecipe _recipe) {
    super();
    database = this$0;
    recipe = _recipe;
  }

  @Override
  public java.lang.Long call() {
    database.database.beginTransaction();
    try {
      long _result = database.insertAdapter.insertAndReturnId(recipe);
      database.database.setTransactionSuccessful();
      // endTransaction in finally runs before the id reaches the caller, committing the insert.
      return _result;
    } finally {
      database.database.endTransaction();
    }
  }
}
