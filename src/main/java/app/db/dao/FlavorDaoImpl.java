/*
 * Maps EJuiceUserFlavor objects to and from the flavor table. The constructor builds insert,
 * delete and update adapters, plus a shared delete-all statement, all on the given database.
 * insert, insertFlavor, update and deleteFlavor pass the adapters to small callables that open
 * their own transaction. Each read method acquires a pooled query, binds its arguments and hands
 * the query to a row-reading callable. Every method except getAllFlavors returns through
 * CoroutinesRoom.execute, which suspends the caller until the callable finishes and passes the
 * result to the continuation.
 */
package app.db.dao;

import java.util.List;
import kotlin.Unit;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.coroutines.Continuation;

import android.database.Cursor;

import com.taldarel.ejuicemasterdiy.db.entities.EJuiceUserFlavor;

import java.util.concurrent.Callable;

/**
 * Room-generated access to the {@code flavor} table.
 */
@SuppressWarnings("all")
public final class FlavorDaoImpl implements FlavorDao {
  /**
   * InsertFlavorCallable, UpdateFlavorCallable and DeleteFlavorCallable read this field to begin
   * and end their transactions.
   */
  public final RoomDatabase database;

  /**
   * Public because InsertFlavorCallable calls it from outside this class; the delete and update
   * adapters below are reached the same way.
   */
  public final EntityInsertionAdapter<com.taldarel.ejuicemasterdiy.db.entities.EJuiceUserFlavor> __insertionAdapterOfEJuiceUserFlavor;

  public final EntityDeletionOrUpdateAdapter<com.taldarel.ejuicemasterdiy.db.entities.EJuiceUserFlavor> __deletionAdapterOfEJuiceUserFlavor;

  public final EntityDeletionOrUpdateAdapter<com.taldarel.ejuicemasterdiy.db.entities.EJuiceUserFlavor> __updateAdapterOfEJuiceUserFlavor;

  public final SharedSQLiteStatement deleteAllStatement;

  public FlavorDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.__insertionAdapterOfEJuiceUserFlavor = new EntityInsertionAdapter<com.taldarel.ejuicemasterdiy.db.entities.EJuiceUserFlavor>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) binds NULL in place of an id of 0, which lets SQLite pick the key when id
        // is the integer primary key. OR ABORT makes a constraint violation fail the statement.
        return "INSERT OR ABORT INTO `flavor` (`id`,`name`,`brand`,`vg_percentage`,`pg_percentage`,`percentage`,`percentage_decimals`,`flavors_file_name`,`steeping`,`steeping_loc`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EJuiceUserFlavor value) {
        // Placeholders are 1-based and follow the column list in the query. Text columns get an
        // explicit NULL when their getter returns null, while int columns are bound directly.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getBrand() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBrand());
        }
        stmt.bindLong(4, value.getVgPercentage());
        stmt.bindLong(5, value.getPgPercentage());
        stmt.bindLong(6, value.getPercentage());
        stmt.bindLong(7, value.getPercentageDecimals());
        if (value.getFlavorsFileName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFlavorsFileName());
        }
        // Steeping is a nullable integer, so null is stored as SQL NULL rather than as 0.
        if (value.getSteeping() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getSteeping());
        }
        if (value.getSteepingLoc() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSteepingLoc());
        }
      }
    };
    this.__deletionAdapterOfEJuiceUserFlavor = new EntityDeletionOrUpdateAdapter<com.taldarel.ejuicemasterdiy.db.entities.EJuiceUserFlavor>(__db) {
      @Override
      public String createQuery() {
        // Only the id is bound, so the flavor's other fields play no part in choosing the row.
        return "DELETE FROM `flavor` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EJuiceUserFlavor value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfEJuiceUserFlavor = new EntityDeletionOrUpdateAdapter<com.taldarel.ejuicemasterdiy.db.entities.EJuiceUserFlavor>(__db) {
      @Override
      public String createQuery() {
        // The id is both set and matched. For example, a flavor with id 7 rewrites row 7 and keeps
        // its id at 7. An id that matches no row changes nothing.
        return "UPDATE OR ABORT `flavor` SET `id` = ?,`name` = ?,`brand` = ?,`vg_percentage` = ?,`pg_percentage` = ?,`percentage` = ?,`percentage_decimals` = ?,`flavors_file_name` = ?,`steeping` = ?,`steeping_loc` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EJuiceUserFlavor value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getBrand() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBrand());
        }
        stmt.bindLong(4, value.getVgPercentage());
        stmt.bindLong(5, value.getPgPercentage());
        stmt.bindLong(6, value.getPercentage());
        stmt.bindLong(7, value.getPercentageDecimals());
        if (value.getFlavorsFileName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFlavorsFileName());
        }
        if (value.getSteeping() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getSteeping());
        }
        if (value.getSteepingLoc() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSteepingLoc());
        }
        // Placeholder 11 feeds the WHERE clause; it must carry the same id as placeholder 1.
        stmt.bindLong(11, value.getId());
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears every row of the flavor table. SharedSQLiteStatement compiles this once and
        // reuses it across calls.
        final String _query = "DELETE FROM flavor";
        return _query;
      }
    };
  }

  @Override
  public Object findFlavorByBrandAndName(final String brand, final String name,
      final Continuation<? super EJuiceUserFlavor> p2) {
    // Each of the ten columns is named explicitly, and the lookups below throw if any one of them
    // is missing.
    final String _sql = "SELECT `flavor`.`id` AS `id`, `flavor`.`name` AS `name`, `flavor`.`brand` AS `brand`, `flavor`.`vg_percentage` AS `vg_percentage`, `flavor`.`pg_percentage` AS `pg_percentage`, `flavor`.`percentage` AS `percentage`, `flavor`.`percentage_decimals` AS `percentage_decimals`, `flavor`.`flavors_file_name` AS `flavors_file_name`, `flavor`.`steeping` AS `steeping`, `flavor`.`steeping_loc` AS `steeping_loc` FROM flavor WHERE brand = ? AND name = ?";
    // The 2 declares two placeholders. acquire may return a pooled instance, which the finally
    // block below releases.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null brand binds SQL NULL, and brand = NULL is never true, so no row matches and the
    // result is null.
    if (brand == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, brand);
    }
    _argIndex = 2;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    // The false flag keeps this read outside a transaction. The callable captures _statement, so
    // the query runs when the coroutine executes, not when this method returns.
    return CoroutinesRoom.execute(database, false, new Callable<EJuiceUserFlavor>() {
      @Override
      public EJuiceUserFlavor call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
          final int _cursorIndexOfVgPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "vg_percentage");
          final int _cursorIndexOfPgPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "pg_percentage");
          final int _cursorIndexOfPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "percentage");
          final int _cursorIndexOfPercentageDecimals = CursorUtil.getColumnIndexOrThrow(_cursor, "percentage_decimals");
          final int _cursorIndexOfFlavorsFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "flavors_file_name");
          final int _cursorIndexOfSteeping = CursorUtil.getColumnIndexOrThrow(_cursor, "steeping");
          final int _cursorIndexOfSteepingLoc = CursorUtil.getColumnIndexOrThrow(_cursor, "steeping_loc");
          final EJuiceUserFlavor _result;
          // Only the first row is returned. With no ORDER BY, SQLite decides which row comes first
          // when several flavors share a brand and name.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpBrand;
            if (_cursor.isNull(_cursorIndexOfBrand)) {
              _tmpBrand = null;
            } else {
              _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
            }
            final int _tmpVgPercentage;
            _tmpVgPercentage = _cursor.getInt(_cursorIndexOfVgPercentage);
            final int _tmpPgPercentage;
            _tmpPgPercentage = _cursor.getInt(_cursorIndexOfPgPercentage);
            final int _tmpPercentage;
            _tmpPercentage = _cursor.getInt(_cursorIndexOfPercentage);
            final int _tmpPercentageDecimals;
            _tmpPercentageDecimals = _cursor.getInt(_cursorIndexOfPercentageDecimals);
            final String _tmpFlavorsFileName;
            if (_cursor.isNull(_cursorIndexOfFlavorsFileName)) {
              _tmpFlavorsFileName = null;
            } else {
              _tmpFlavorsFileName = _cursor.getString(_cursorIndexOfFlavorsFileName);
            }
            // Reading into a boxed Integer keeps a NULL steeping value as null instead of 0.
            final Integer _tmpSteeping;
            if (_cursor.isNull(_cursorIndexOfSteeping)) {
              _tmpSteeping = null;
            } else {
              _tmpSteeping = _cursor.getInt(_cursorIndexOfSteeping);
            }
            final String _tmpSteepingLoc;
            if (_cursor.isNull(_cursorIndexOfSteepingLoc)) {
              _tmpSteepingLoc = null;
            } else {
              _tmpSteepingLoc = _cursor.getString(_cursorIndexOfSteepingLoc);
            }
            _result = new EJuiceUserFlavor(_tmpId,_tmpName,_tmpBrand,_tmpVgPercentage,_tmpPgPercentage,_tmpPercentage,_tmpPercentageDecimals,_tmpFlavorsFileName,_tmpSteeping,_tmpSteepingLoc);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Release comes after close, and the statement must not be used after it.
          _statement.release();
        }
      }
    }, p2);
  }

  @Override
  public Object insertFlavor(final EJuiceUserFlavor flavor, final Continuation<? super Long> p1) {
    // Does the same work as insert below: both run an InsertFlavorCallable and deliver the new row
    // id.
    return CoroutinesRoom.execute(database, true, new InsertFlavorCallable(this, flavor), p1);
  }

  @Override
  public List<EJuiceUserFlavor> getAllFlavors() {
    // Runs on the calling thread and blocks it until every row is read. list runs the same query
    // and callable through CoroutinesRoom.execute instead.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM flavor ORDER BY name", 0);
    return new UserFlavorCursorQuery(this, _statement).call();
  }

  @Override
  public Object list(final Continuation<? super List<EJuiceUserFlavor>> continuation) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM flavor ORDER BY name", 0);
    return CoroutinesRoom.execute(database, false, new UserFlavorCursorQuery(this, _statement), continuation);
  }

  @Override
  public Object getFlavorsByBrand(final String brand, final Continuation<? super List<EJuiceUserFlavor>> continuation) {
    // Brand must match exactly and results are sorted by name. A null brand matches no row.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM flavor WHERE brand = ? ORDER BY name", 1);
    if (brand == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, brand);
    }
    return CoroutinesRoom.execute(database, false, new UserFlavorListCallableA(this, _statement), continuation);
  }

  @Override
  public Object findFlavorsByBrandAndName(final String brand, final String name, final Continuation<? super List<EJuiceUserFlavor>> continuation) {
    // The pattern wraps the argument in wildcards, so name berry matches Strawberry and Blueberry
    // Jam. A % or _ inside the argument also acts as a wildcard. Brand still has to match exactly.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM flavor WHERE brand = ? AND name LIKE '%' || ? || '%' ORDER BY name", 2);
    if (brand == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, brand);
    }
    if (name == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, name);
    }
    return CoroutinesRoom.execute(database, false, new UserFlavorListCallableB(this, _statement), continuation);
  }

  @Override
  public Object findFlavorsByName(final String name, final Continuation<? super List<EJuiceUserFlavor>> continuation) {
    // This is the same substring match without the brand filter. A null name turns the whole
    // pattern into NULL, which matches nothing.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM flavor WHERE name LIKE '%' || ? || '%' ORDER BY name", 1);
    if (name == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, name);
    }
    return CoroutinesRoom.execute(database, false, new UserFlavorListQuery(this, _statement), continuation);
  }

  @Override
  public Object getAllBrands(final Continuation<? super List<String>> continuation) {
    // DISTINCT collapses repeats, so three flavors from one brand give that brand once. A stored
    // NULL brand appears as one entry and sorts first.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT DISTINCT brand FROM flavor ORDER BY brand", 0);
    return CoroutinesRoom.execute(database, false, new FlavorNameListCallable(this, _statement), continuation);
  }

  @Override
  public Object insert(final EJuiceUserFlavor flavor, final Continuation<? super Long> continuation) {
    // The true flag marks this as a write, so Room runs the callable on its transaction
    // dispatcher.
    return CoroutinesRoom.execute(database, true, new InsertFlavorCallable(this, flavor), continuation);
  }

  @Override
  public Object update(final EJuiceUserFlavor flavor, final Continuation<? super Unit> continuation) {
    // The update touches only the row with the flavor's id; a flavor that is not in the table is
    // not inserted.
    return CoroutinesRoom.execute(database, true, new UpdateFlavorCallable(this, flavor), continuation);
  }

  @Override
  public Object deleteFlavor(final EJuiceUserFlavor flavor, final Continuation<? super Unit> continuation) {
    // The row to delete is chosen by the flavor's id alone.
    return CoroutinesRoom.execute(database, true, new DeleteFlavorCallable(this, flavor), continuation);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new ClearCategoriesTask(this), continuation);
  }
}
