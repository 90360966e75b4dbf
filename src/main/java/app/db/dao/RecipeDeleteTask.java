package app.db.dao;

import com.taldarel.ejuicemasterdiy.db.entities.EJuiceRecipe;

import o.l_2;

/**
 * Deletes one recipe by id inside a transaction; a recipe with no matching row changes nothing.
 */
public class RecipeDeleteTask implements java.util.concurrent.Callable<l_2> {
  public final RecipeDaoImpl database;

  public final EJuiceRecipe recipe;

  public RecipeDeleteTask(RecipeDaoImpl this$0, EJuiceRecipe _recipe) {
    super();
    database = this$0;
    recipe = _recipe;
  }

  @Override
  public l_2 call() {
    database.database.c();
    try {
      database.deleteAdapter.e(recipe);
      // Marks success only if the delete did not throw.
      database.database.l();
      return l_2.a;
    } finally {
      database.database.g();
    }
  }
}
