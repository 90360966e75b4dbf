/*
 * Reads and writes the preinstalled_flavor table through Room. Each query method acquires a pooled
 * RoomSQLiteQuery and binds its arguments, with a null bound as SQL NULL. It then hands a Callable
 * to CoroutinesRoom.execute, which runs it for the given continuation; the Callable maps the
 * cursor to EJuicePreinstalledFlavor objects and releases the statement. Several lookups use
 * separate Callable classes that reach back into this object's public database field, while the
 * insert and delete-all statements are built once in the constructor and shared by later calls.
 */
package app.db.dao;

import java.util.List;
import kotlin.Unit;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.coroutines.Continuation;

import android.database.Cursor;

import com.taldarel.ejuicemasterdiy.db.entities.EJuicePreinstalledFlavor;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * This class is responsible to interact with the database that contains information about
 * the flavors that this application comes with by default.
 */
public final class PreinstalledFlavorDaoImpl implements PreinstalledFlavorDao {

    /**
     * Shared with helper Callables such as PreinstalledFlavorListCall, which query through this
     * field rather than holding their own database.
     */
    public final RoomDatabase database;

    /**
     * The insert wraps the id in nullif(?, 0), so an id of 0 becomes NULL and SQLite assigns the
     * next AUTOINCREMENT id. A non-zero id is kept, and under OR ABORT a clash with an existing
     * row aborts the statement.
     */
    public final EntityInsertionAdapter<EJuicePreinstalledFlavor> insertAdapter;
    /**
     * Deletes every row in preinstalled_flavor, since its query has no WHERE clause.
     */
    public final SharedSQLiteStatement clearStatement;

    public PreinstalledFlavorDaoImpl(final RoomDatabase __db) {
        this.database = __db;
        this.insertAdapter = new EntityInsertionAdapter(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `preinstalled_flavor` (`id`,`name`,`brand`,`vg_percentage`,`pg_percentage`,`percentage`,`percentage_decimals`,`steeping`,`steeping_loc`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            // Binds parameters 1 to 9 in the order of the column list in createQuery, so
            // reordering either side would put values in the wrong columns. A null name or brand
            // is bound as NULL, which the NOT NULL columns from Migration5To6 reject, aborting the
            // insert.
            @Override
            public void bind(SupportSQLiteStatement stmt, Object entity) {
                EJuicePreinstalledFlavor value = (EJuicePreinstalledFlavor) entity;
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
                // Steeping is a nullable Integer, so a missing value is stored as SQL NULL rather
                // than 0, keeping unknown steeping distinct from zero.
                if (value.getSteeping() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, value.getSteeping().intValue());
                }
                if (value.getSteepingLoc() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getSteepingLoc());
                }
            }
        };
        new AtomicBoolean(false);
        this.clearStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String query = "DELETE FROM preinstalled_flavor";
                return query;
            }
        };
    }

    /**
     * Finds one flavor by exact brand and name and returns null when nothing matches. A null brand
     * or name is bound as NULL, and brand = NULL is never true in SQL, so such a call always
     * yields null.
     */
    public Object getFlavor(String brand, String name, Continuation<? super EJuicePreinstalledFlavor> $completion) {
        final String _sql = "SELECT `preinstalled_flavor`.`id` AS `id`, `preinstalled_flavor`.`name` AS `name`, `preinstalled_flavor`.`brand` AS `brand`, `preinstalled_flavor`.`vg_percentage` AS `vg_percentage`, `preinstalled_flavor`.`pg_percentage` AS `pg_percentage`, `preinstalled_flavor`.`percentage` AS `percentage`, `preinstalled_flavor`.`percentage_decimals` AS `percentage_decimals`, `preinstalled_flavor`.`steeping` AS `steeping`, `preinstalled_flavor`.`steeping_loc` AS `steeping_loc` FROM preinstalled_flavor WHERE brand = ? AND name = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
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
        // The false flag runs the Callable without opening a transaction, as this is a read.
        return CoroutinesRoom.execute(this.database, false, new Callable<EJuicePreinstalledFlavor>() {
            @Override
            public EJuicePreinstalledFlavor call() {
                Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Column positions are looked up by name once per call and throw if a column
                    // is missing from the cursor.
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
                    int _cursorIndexOfVgPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "vg_percentage");
                    int _cursorIndexOfPgPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "pg_percentage");
                    int _cursorIndexOfPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "percentage");
                    int _cursorIndexOfPercentageDecimals = CursorUtil.getColumnIndexOrThrow(_cursor, "percentage_decimals");
                    int _cursorIndexOfSteeping = CursorUtil.getColumnIndexOrThrow(_cursor, "steeping");
                    int _cursorIndexOfSteepingLoc = CursorUtil.getColumnIndexOrThrow(_cursor, "steeping_loc");
                    final EJuicePreinstalledFlavor _result;
                    // Only the first row is read. If several rows share the brand and name, which
                    // one comes back depends on SQLite's scan order, since the query has no ORDER
                    // BY.
                    if (_cursor.moveToFirst()) {
                        long _tmpId = _cursor.getLong(_cursorIndexOfId);
                        String _tmpName = _cursor.getString(_cursorIndexOfName);
                        String _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
                        int _tmpVgPercentage = _cursor.getInt(_cursorIndexOfVgPercentage);
                        int _tmpPgPercentage = _cursor.getInt(_cursorIndexOfPgPercentage);
                        int _tmpPercentage = _cursor.getInt(_cursorIndexOfPercentage);
                        int _tmpPercentageDecimals = _cursor.getInt(_cursorIndexOfPercentageDecimals);
                        Integer _tmpSteeping;
                        // Checks for NULL before reading steeping, because getInt cannot report a
                        // NULL column.
                        if (_cursor.isNull(_cursorIndexOfSteeping)) {
                            _tmpSteeping = null;
                        } else {
                            _tmpSteeping = _cursor.getInt(_cursorIndexOfSteeping);
                        }
                        String _tmpSteepingLoc = _cursor.getString(_cursorIndexOfSteepingLoc);
                        _result = new EJuicePreinstalledFlavor(_tmpId, _tmpName, _tmpBrand, _tmpVgPercentage, _tmpPgPercentage, _tmpPercentage, _tmpPercentageDecimals, _tmpSteeping, _tmpSteepingLoc);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Unlike the other queries, this one does not go through CoroutinesRoom: the loader's call()
     * runs immediately on the calling thread and its result is returned as is.
     */
    @Override
    public List<EJuicePreinstalledFlavor> getAllFlavors() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM preinstalled_flavor ORDER BY name", 0);
        return new PreinstalledFlavorsLoader(this, _statement).call();
    }

    @Override
    public Object getFlavorsByBrand(final String brand, final Continuation<? super List<EJuicePreinstalledFlavor>> continuation) {
      // Matches the brand exactly and orders by name. PreinstalledFlavorListCall maps the rows,
      // returning an empty list when the brand has none.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM preinstalled_flavor WHERE brand = ? ORDER BY name", 1);
      if (brand == null) {
        _statement.bindNull(1);
      } else {
        _statement.bindString(1, brand);
      }
      return CoroutinesRoom.execute(database, false, new PreinstalledFlavorListCall(this, _statement), continuation);
    }

    @Override
    public Object findPreinstalledFlavorsByBrandAndName(final String brand, final String name, final Continuation<? super List<EJuicePreinstalledFlavor>> continuation) {
      // Matches the name as a substring: for brand Capella and name berry, a row named Strawberry
      // matches, and because SQLite's LIKE ignores case for ASCII letters, Berry Mix matches too.
      // A null name turns the whole pattern into NULL, which matches no row.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM preinstalled_flavor WHERE brand = ? AND name LIKE '%' || ? || '%' ORDER BY name", 2);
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
      return CoroutinesRoom.execute(database, false, new PreinstalledFlavorListCallAlt(this, _statement), continuation);
    }

    @Override
    public Object findPreinstalledFlavorsByName(final String name, final Continuation<? super List<EJuicePreinstalledFlavor>> continuation) {
      // Uses the same substring match as findPreinstalledFlavorsByBrandAndName, but across all
      // brands.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM preinstalled_flavor WHERE name LIKE '%' || ? || '%' ORDER BY name", 1);
      if (name == null) {
        _statement.bindNull(1);
      } else {
        _statement.bindString(1, name);
      }
      return CoroutinesRoom.execute(database, false, new QueryPreinstalledFlavorsTask(this, _statement), continuation);
    }

    @Override
    public Object getAllBrands(final Continuation<? super List<String>> continuation) {
      // DISTINCT collapses repeated brands, so a brand with 40 flavors appears once, and the list
      // comes back sorted alphabetically.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT DISTINCT brand FROM preinstalled_flavor ORDER BY brand", 0);
      return CoroutinesRoom.execute(database, false, new NameListQueryTask(this, _statement), continuation);
    }

    @Override
    public Object insertPreinstalledFlavors(final List<EJuicePreinstalledFlavor> flavors, final Continuation<? super Unit> continuation) {
      // The true flag makes CoroutinesRoom run the insert task inside a transaction.
      return CoroutinesRoom.execute(database, true, new InsertItemsTask(this, flavors), continuation);
    }

    @Override
    public Object deleteAllFlavors(final Continuation<? super Unit> continuation) {
      // Also runs inside a transaction, because the flag is true.
      return CoroutinesRoom.execute(database, true, new ExecuteUpdateOnDaoTask(this), continuation);
    }
}
