/*
 * Gives a Room database typed access to the category table. The constructor builds the SQL
 * adapters for insert, delete and update. Each public method packs one operation into a Callable,
 * which CoroutinesRoom.execute runs before resuming the caller's continuation with the result.
 * Reads acquire a RoomSQLiteQuery, bind any argument and hand it to a query callable; writes hand
 * the entity or list to a task object. The task classes reach back into this object's public
 * fields to open transactions and use the adapters, so those fields are shared with them.
 */
package app.db.dao;

import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.taldarel.ejuicemasterdiy.db.entities.EJuiceCategory;

public final class CategoryDaoImpl implements CategoryDao {
  /**
   * Shared with every task and query callable, which call beginTransaction,
   * setTransactionSuccessful and endTransaction on it directly.
   */
  public final RoomDatabase database;

  public final EntityInsertionAdapter<EJuiceCategory> insertAdapter;

  public final EntityDeletionOrUpdateAdapter<EJuiceCategory> deleteAdapter;

  public final EntityDeletionOrUpdateAdapter<EJuiceCategory> updateAdapter;

  public final SharedSQLiteStatement deleteAllStatement;

  /**
   * Read by CategoryQueryTask to turn the stored integer back into a RecipesSortingCriteria.
   */
  public final RecipeConverters converters = new RecipeConverters();

  public CategoryDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.insertAdapter = new EntityInsertionAdapter<EJuiceCategory>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so an entity not yet saved is inserted without
        // storing 0 as its id. OR ABORT makes a constraint conflict fail the statement with an
        // exception.
        return "INSERT OR ABORT INTO `category` (`id`,`name`,`sortorder`,`iconid`,`deletable`,`recipesSortingCriteria`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, EJuiceCategory entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        statement.bindLong(3, entity.getSortorder());
        statement.bindLong(4, entity.getIconid());
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0; readers treat any
        // non-zero value as true.
        _tmp = entity.getDeletable() ? 1 : 0;
        statement.bindLong(5, _tmp);
        final long _tmp_1;
        // The enum is stored by ordinal, so reordering its constants changes what stored rows
        // mean. A null criteria throws here before anything is written.
        _tmp_1 = entity.getRecipesSortingCriteria().ordinal();
        statement.bindLong(6, _tmp_1);
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<EJuiceCategory>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `category` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, EJuiceCategory entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<EJuiceCategory>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `category` SET `id` = ?,`name` = ?,`sortorder` = ?,`iconid` = ?,`deletable` = ?,`recipesSortingCriteria` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, EJuiceCategory entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        statement.bindLong(3, entity.getSortorder());
        statement.bindLong(4, entity.getIconid());
        final int _tmp;
        _tmp = entity.getDeletable() ? 1 : 0;
        statement.bindLong(5, _tmp);
        final long _tmp_1;
        _tmp_1 = entity.getRecipesSortingCriteria().ordinal();
        statement.bindLong(6, _tmp_1);
        // The seventh parameter fills the WHERE clause with the same id bound to the first, so the
        // row keeps its key. If that id is not stored, the update matches no row.
        statement.bindLong(7, entity.getId());
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM category";
        return _query;
      }
    };
  }

  @Override
  public Object loadAll(final Continuation<? super List<EJuiceCategory>> continuation) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM category ORDER BY sortorder", 0);
    return CoroutinesRoom.execute(database, false, new CategoryListCallable(this, _statement), continuation);
  }

  @Override
  public Object getCategoryById(final long categoryId, final Continuation<? super EJuiceCategory> continuation) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM category WHERE id = ?", 1);
    _statement.bindLong(1, categoryId);
    return CoroutinesRoom.execute(database, false, new CategoryCallable(this, _statement), continuation);
  }

  @Override
  public Object getNonEmptyCategories(final Continuation<? super List<EJuiceCategory>> continuation) {
    // Keeps only categories whose id appears as category_id in at least one recipe row. For
    // example, recipes in categories 3, 3 and 5 bring back categories 3 and 5 once each, ordered
    // by sortorder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM category WHERE id IN (SELECT DISTINCT category_id FROM recipe) ORDER BY sortorder", 0);
    return CoroutinesRoom.execute(database, false, new CategoryQueryTask(this, _statement), continuation);
  }

  @Override
  public Object create(final EJuiceCategory category, final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(database, true, new CategoryInsertTask(this, category), continuation);
  }

  @Override
  public Object insertAll(final List<EJuiceCategory> categories, final Continuation<? super Unit> continuation) {
    // The task inserts the whole list inside one transaction. If any row aborts on a conflict, the
    // exception skips setTransactionSuccessful and none of the list is kept.
    return CoroutinesRoom.execute(database, true, new CategoryDeleteAllTask(this, categories), continuation);
  }

  @Override
  public Object update(final EJuiceCategory category, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new CategoryUpdateTask(this, category), continuation);
  }

  @Override
  public Object updateAll(final List<EJuiceCategory> categories, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new CategoryUpdateAllTask(this, categories), continuation);
  }

  @Override
  public Object delete(final EJuiceCategory category, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new CategoryDeleteTask(this, category), continuation);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new TransactionCallable(this), continuation);
  }
}
