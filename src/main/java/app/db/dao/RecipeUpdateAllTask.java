package app.db.dao;

import java.util.List;

import o.l_2;

/**
 * Updates a list of recipes in a single transaction; a failure on any one rolls back all.
 */
public class RecipeUpdateAllTask implements java.util.concurrent.Callable<l_2> {
  public final RecipeDaoImpl database;

  public final List recipes;

  public RecipeUpdateAllTask(RecipeDaoImpl this$0, List _recipes) {
    super();
    database = this$0;
    recipes = _recipes;
  }

  @Override
  public l_2 call() {
    database.database.c();
    try {
      database.updateAdapter.f(recipes);
      database.database.l();
      return l_2.a;
    } finally {
      database.database.g();
    }
  }
}
