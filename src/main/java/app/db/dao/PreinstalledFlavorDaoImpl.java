package app.db.dao;

import android.database.Cursor;

import com.taldarel.ejuicemasterdiy.db.entities.EJuicePreinstalledFlavor;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * This class is responsible to interact with the database that contains information about
 * the flavors that this application comes with by default.
 */
public final class PreinstalledFlavorDaoImpl implements PreinstalledFlavorDao {

    public final k.u.j_2 database;

    public final k.u.e<EJuicePreinstalledFlavor> insertAdapter;
    public final k.u.u clearStatement;

    /**
     * The insert and clear statements are built once here and reused for the life of the DAO.
     */
    public PreinstalledFlavorDaoImpl(final k.u.j_2 __db) {
        this.database = __db;
        this.insertAdapter = new k.u.e(__db) {
            @Override
            public String b() {
                // As with the shopping list, an id of 0 asks SQLite to generate one.
                return "INSERT OR ABORT INTO `preinstalled_flavor` (`id`,`name`,`brand`,`vg_percentage`,`pg_percentage`,`percentage`,`percentage_decimals`,`steeping`,`steeping_loc`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            @Override
            public void d(k.w.a.f.f stmt, Object entity) {
                EJuicePreinstalledFlavor value = (EJuicePreinstalledFlavor) entity;
                stmt.e.bindLong(1, value.getId());
                if (value.getName() == null) {
                    stmt.e.bindNull(2);
                } else {
                    stmt.e.bindString(2, value.getName());
                }
                if (value.getBrand() == null) {
                    stmt.e.bindNull(3);
                } else {
                    stmt.e.bindString(3, value.getBrand());
                }
                stmt.e.bindLong(4, value.getVgPercentage());
                stmt.e.bindLong(5, value.getPgPercentage());
                stmt.e.bindLong(6, value.getPercentage());
                stmt.e.bindLong(7, value.getPercentageDecimals());
                // A null steeping is stored as NULL, never as 0, so it reads back as null.
                if (value.getSteeping() == null) {
                    stmt.e.bindNull(8);
                } else {
                    stmt.e.bindLong(8, value.getSteeping().intValue());
                }
                if (value.getSteepingLoc() == null) {
                    stmt.e.bindNull(9);
                } else {
                    stmt.e.bindString(9, value.getSteepingLoc());
                }
            }
        };
        new AtomicBoolean(false);
        this.clearStatement = new k.u.u(__db) {
            @Override
            public String b() {
                String query = "DELETE FROM preinstalled_flavor";
                return query;
            }
        };
    }

    /**
     * Returns the first row matching brand and name, or null when none match. Because of the "= ?"
     * comparison, a null brand or name never matches anything.
     */
    public Object getFlavor(String brand, String name, o.n.d_2<? super EJuicePreinstalledFlavor> $completion) {
        final String _sql = "SELECT `preinstalled_flavor`.`id` AS `id`, `preinstalled_flavor`.`name` AS `name`, `preinstalled_flavor`.`brand` AS `brand`, `preinstalled_flavor`.`vg_percentage` AS `vg_percentage`, `preinstalled_flavor`.`pg_percentage` AS `pg_percentage`, `preinstalled_flavor`.`percentage` AS `percentage`, `preinstalled_flavor`.`percentage_decimals` AS `percentage_decimals`, `preinstalled_flavor`.`steeping` AS `steeping`, `preinstalled_flavor`.`steeping_loc` AS `steeping_loc` FROM preinstalled_flavor WHERE brand = ? AND name = ?";
        final k.u.r_2 _statement = k.u.r_2.h(_sql, 2);
        int _argIndex = 1;
        if (brand == null) {
            _statement.m(_argIndex);
        } else {
            _statement.o(_argIndex, brand);
        }
        _argIndex = 2;
        if (name == null) {
            _statement.m(_argIndex);
        } else {
            _statement.o(_argIndex, name);
        }
        // false marks this as a read with no transaction, unlike the write calls.
        return k.u.b.a(this.database, false, new Callable<EJuicePreinstalledFlavor>() {
            @Override
            public EJuicePreinstalledFlavor call() {
                Cursor _cursor = k.u.z.b.b(database, _statement, false, null);
                try {
                    int _cursorIndexOfId = k.o.i0.a.j(_cursor, "id");
                    int _cursorIndexOfName = k.o.i0.a.j(_cursor, "name");
                    int _cursorIndexOfBrand = k.o.i0.a.j(_cursor, "brand");
                    int _cursorIndexOfVgPercentage = k.o.i0.a.j(_cursor, "vg_percentage");
                    int _cursorIndexOfPgPercentage = k.o.i0.a.j(_cursor, "pg_percentage");
                    int _cursorIndexOfPercentage = k.o.i0.a.j(_cursor, "percentage");
                    int _cursorIndexOfPercentageDecimals = k.o.i0.a.j(_cursor, "percentage_decimals");
                    int _cursorIndexOfSteeping = k.o.i0.a.j(_cursor, "steeping");
                    int _cursorIndexOfSteepingLoc = k.o.i0.a.j(_cursor, "steeping_loc");
                    final EJuicePreinstalledFlavor _result;
                    // Only the first row is read. Duplicate brand and name pairs beyond it are
                    // ignored.
                    if (_cursor.moveToFirst()) {
                        long _tmpId = _cursor.getLong(_cursorIndexOfId);
                        String _tmpName = _cursor.getString(_cursorIndexOfName);
                        String _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
                        int _tmpVgPercentage = _cursor.getInt(_cursorIndexOfVgPercentage);
                        int _tmpPgPercentage = _cursor.getInt(_cursorIndexOfPgPercentage);
                        int _tmpPercentage = _cursor.getInt(_cursorIndexOfPercentage);
                        int _tmpPercentageDecimals = _cursor.getInt(_cursorIndexOfPercentageDecimals);
                        Integer _tmpSteeping;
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
                    _statement.r();
                }
            }
        }, $completion);
    }
}
