/*
 * Maps EJuiceRecipe objects to and from the recipe table. The constructor builds insert, delete
 * and update adapters plus a shared delete-all statement, and stores the flavor list as JSON text.
 * Each read method acquires a pooled query, binds the category id or search terms, and passes it
 * to a row-reading callable. RecipeListCallable, for one, rebuilds the flavors through
 * flavorsConverter. Every method returns through CoroutinesRoom.execute. Reads pass false and
 * writes pass true, and the caller stays suspended until the callable finishes.
 */
package app.db.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.taldarel.ejuicemasterdiy.db.entities.EJuiceRecipe;
import com.google.gson.Gson;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room-generated access to the {@code recipe} table.
 */
@SuppressWarnings("all")
public final class RecipeDaoImpl implements RecipeDao {
  /**
   * Callables given this dao reach the database through this field.
   */
  public final RoomDatabase database;

  public final EntityInsertionAdapter<EJuiceRecipe> insertAdapter;

  public final EntityDeletionOrUpdateAdapter<EJuiceRecipe> deleteAdapter;

  public final EntityDeletionOrUpdateAdapter<EJuiceRecipe> updateAdapter;

  public final SharedSQLiteStatement deleteAllStatement;

  /**
   * RecipeListCallable reads this single instance through the field to turn flavors_json text back
   * into flavor lists.
   */
  public final RecipeConverters flavorsConverter = new RecipeConverters();

  public RecipeDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.insertAdapter = new EntityInsertionAdapter<com.taldarel.ejuicemasterdiy.db.entities.EJuiceRecipe>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) binds NULL for an id of 0, which lets SQLite choose the key when id is the
        // integer primary key. OR ABORT fails the statement on a constraint violation.
        return "INSERT OR ABORT INTO `recipe` (`id`,`category_id`,`sortorder`,`name`,`note`,`nic_base_vg_percentage`,`nic_base_pg_percentage`,`nic_base_strength`,`vg_percentage`,`pg_percentage`,`nic_strength`,`amount_ml`,`steep_days`,`flavors_json`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EJuiceRecipe value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCategory_id());
        stmt.bindLong(3, value.getSortorder());
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getNote() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNote());
        }
        // Float fields are widened to double for binding. For example, 0.1f is stored as
        // 0.10000000149011612, and reading it back with getFloat narrows it to 0.1f again.
        stmt.bindDouble(6, value.getNicBaseVgPercentage());
        stmt.bindDouble(7, value.getNicBasePgPercentage());
        stmt.bindDouble(8, value.getNicBaseStrength());
        stmt.bindDouble(9, value.getVgPercentage());
        stmt.bindDouble(10, value.getPgPercentage());
        stmt.bindDouble(11, value.getNicStrength());
        stmt.bindDouble(12, value.getAmountMl());
        stmt.bindLong(13, value.getSteepDays());
        // flavors are stored as a JSON array
        final String _tmp;
        // A fresh Gson is created on each bind. Gson turns a null flavor list into the text null
        // rather than SQL NULL, so this column always receives a string.
        _tmp = new Gson().toJson(value.getFlavors());
        stmt.bindString(14, _tmp);
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<com.taldarel.ejuicemasterdiy.db.entities.EJuiceRecipe>(__db) {
      @Override
      public String createQuery() {
        // Only the id picks the row, so the recipe's other fields do not matter.
        return "DELETE FROM `recipe` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EJuiceRecipe value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<com.taldarel.ejuicemasterdiy.db.entities.EJuiceRecipe>(__db) {
      @Override
      public String createQuery() {
        // Fifteen placeholders: fourteen set the columns, and the last one selects the row by id.
        return "UPDATE OR ABORT `recipe` SET `id` = ?,`category_id` = ?,`sortorder` = ?,`name` = ?,`note` = ?,`nic_base_vg_percentage` = ?,`nic_base_pg_percentage` = ?,`nic_base_strength` = ?,`vg_percentage` = ?,`pg_percentage` = ?,`nic_strength` = ?,`amount_ml` = ?,`steep_days` = ?,`flavors_json` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EJuiceRecipe value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCategory_id());
        stmt.bindLong(3, value.getSortorder());
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getNote() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNote());
        }
        stmt.bindDouble(6, value.getNicBaseVgPercentage());
        stmt.bindDouble(7, value.getNicBasePgPercentage());
        stmt.bindDouble(8, value.getNicBaseStrength());
        stmt.bindDouble(9, value.getVgPercentage());
        stmt.bindDouble(10, value.getPgPercentage());
        stmt.bindDouble(11, value.getNicStrength());
        stmt.bindDouble(12, value.getAmountMl());
        stmt.bindLong(13, value.getSteepDays());
        // flavors are stored as a JSON array
        final String _tmp;
        _tmp = new Gson().toJson(value.getFlavors());
        stmt.bindString(14, _tmp);
        // The WHERE id repeats placeholder 1, so a recipe with id 42 rewrites row 42 and its id
        // stays 42.
        stmt.bindLong(15, value.getId());
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears every recipe row; the shared statement is compiled once and reused.
        final String _query = "DELETE FROM recipe";
        return _query;
      }
    };
  }

  @Override
  public Object loadAll(Continuation<? super List<EJuiceRecipe>> continuation) {
    // No filter, sorted by name.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM recipe ORDER BY name", 0);
    return CoroutinesRoom.execute(database, false, new RecipeLoader(this, _statement), continuation);
  }

  @Override
  public Object loadByCategory(final long categoryId, Continuation<? super List<EJuiceRecipe>> continuation) {
    // The category id is a primitive long, so there is no null case. Rows come back sorted by
    // name.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM recipe WHERE category_id = ? ORDER BY name", 1);
    _statement.bindLong(1, categoryId);
    return CoroutinesRoom.execute(database, false, new RecipeListCallable(this, _statement), continuation);
  }

  @Override
  public Object getByCategoryId(final long categoryId, Continuation<? super List<EJuiceRecipe>> continuation) {
    // The filter is the same as loadByCategory, but rows are ordered by ascending sortorder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM recipe WHERE category_id = ? ORDER BY sortorder", 1);
    _statement.bindLong(1, categoryId);
    return CoroutinesRoom.execute(database, false, new RecipeListCallableA(this, _statement), continuation);
  }

  @Override
  public Object getRecipesCatOrderNic(final long categoryId, Continuation<? super List<EJuiceRecipe>> continuation) {
    // Lowest nicotine strength first; getRecipesSortedByNicotine below returns the same rows
    // highest first.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM recipe WHERE category_id = ? ORDER BY nic_strength ASC", 1);
    _statement.bindLong(1, categoryId);
    return CoroutinesRoom.execute(database, false, new RecipeListCallableB(this, _statement), continuation);
  }

  @Override
  public Object getRecipesCatOrderIdDesc(final long categoryId, Continuation<? super List<EJuiceRecipe>> continuation) {
    // Highest id first.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM recipe WHERE category_id = ? ORDER BY id DESC", 1);
    _statement.bindLong(1, categoryId);
    return CoroutinesRoom.execute(database, false, new RecipeListCallableC(this, _statement), continuation);
  }

  @Override
  public Object getRecipesSortedByNicotine(final long categoryId, Continuation<? super List<EJuiceRecipe>> continuation) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM recipe WHERE category_id = ? ORDER BY nic_strength DESC", 1);
    _statement.bindLong(1, categoryId);
    return CoroutinesRoom.execute(database, false, new RecipeListCallableD(this, _statement), continuation);
  }

  @Override
  public Object getRecipesSortedByVg(final long categoryId, Continuation<? super List<EJuiceRecipe>> continuation) {
    // Highest VG percentage first within the category.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM recipe WHERE category_id = ? ORDER BY vg_percentage DESC", 1);
    _statement.bindLong(1, categoryId);
    return CoroutinesRoom.execute(database, false, new RecipeCursorQuery(this, _statement), continuation);
  }

  @Override
  public Object getRecipesSortedByPg(final long categoryId, Continuation<? super List<EJuiceRecipe>> continuation) {
    // Highest PG percentage first within the category.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM recipe WHERE category_id = ? ORDER BY pg_percentage DESC", 1);
    _statement.bindLong(1, categoryId);
    return CoroutinesRoom.execute(database, false, (Callable) new RecipeListQuery(this, _statement), continuation);
  }

  @Override
  public Object list(final String name, final String note, Continuation<? super List<EJuiceRecipe>> continuation) {
    // Name fills placeholder 1 and note fills placeholder 2, so a recipe matches when either one
    // contains its own term. A null term makes its LIKE NULL, so the other term alone decides the
    // match.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM recipe WHERE name LIKE '%' || ? || '%' OR note LIKE '%' || ? || '%' ORDER BY name", 2);
    if (name == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, name);
    }
    if (note == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, note);
    }
    return CoroutinesRoom.execute(database, false, (Callable) new RecipeSnapshotQuery(this, _statement), continuation);
  }

  @Override
  public Object list(final String name, final String note, final long categoryId, Continuation<? super List<EJuiceRecipe>> continuation) {
    // The parentheses make the category filter apply to both LIKE branches. Without them, AND
    // would bind tighter, and a note match from any category would be returned.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM recipe WHERE (name LIKE '%' || ? || '%' OR note LIKE '%' || ? || '%') AND category_id = ? ORDER BY name", 3);
    if (name == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, name);
    }
    if (note == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, note);
    }
    // Placeholder 3 is the only non-text argument and can never be null.
    _statement.bindLong(3, categoryId);
    return CoroutinesRoom.execute(database, false, new RecipeQueryTask(this, _statement), continuation);
  }

  @Override
  public Object insert(final EJuiceRecipe recipe, final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(database, true, new RecipeInsertTask(this, recipe), continuation);
  }

  @Override
  public Object insertAll(final List<EJuiceRecipe> recipes, final Continuation<? super List<Long>> continuation) {
    // The continuation receives a list of row ids.
    return CoroutinesRoom.execute(database, true, new RecipeInsertAllTask(this, recipes), continuation);
  }

  @Override
  public Object update(final EJuiceRecipe recipe, final Continuation<? super Unit> continuation) {
    // Only the row with the recipe's id is touched; a recipe that is not yet stored is not
    // inserted.
    return CoroutinesRoom.execute(database, true, new RecipeUpdateTask(this, recipe), continuation);
  }

  @Override
  public Object updateAll(final List<EJuiceRecipe> recipes, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new RecipeUpdateAllTask(this, recipes), continuation);
  }

  @Override
  public Object delete(final EJuiceRecipe recipe, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new RecipeDeleteTask(this, recipe), continuation);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new DeleteAllRecipesCallable(this), continuation);
  }
}
