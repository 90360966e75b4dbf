package app.db.dao;

import com.taldarel.ejuicemasterdiy.db.entities.EJuiceRecipe;

import o.l_2;

/**
 * Updates one recipe, matched by id, inside a transaction.
 */
public class RecipeUpdateTask implements java.util.concurrent.Callable<l_2> {
  public final RecipeDaoImpl database;

  public final EJuiceRecipe recipe;

  public RecipeUpdateTask(RecipeDaoImpl this$0, EJuiceRecipe _recipe) {
    super();
    database = this$0;
    recipe = _recipe;
  }

  @Override
  public l_2 call() {
    database.database.c();
    try {
      database.updateAdapter.e(recipe);
      // Flagged only after the update succeeds; otherwise the transaction rolls back.
      database.database.l();
      return l_2.a;
    } finally {
      database.database.g();
    }
  }
}
