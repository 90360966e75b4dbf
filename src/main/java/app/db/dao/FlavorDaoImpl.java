package app.db.dao;

import android.database.Cursor;

import com.taldarel.ejuicemasterdiy.db.entities.EJuiceUserFlavor;

import java.util.concurrent.Callable;

/**
 * Room-generated access to the {@code flavor} table.
 */
@SuppressWarnings("all")
public final class FlavorDaoImpl implements FlavorDao {
  public final k.u.j_2 __db;

  public final k.u.e<com.taldarel.ejuicemasterdiy.db.entities.EJuiceUserFlavor> __insertionAdapterOfEJuiceUserFlavor;

  public final k.u.d_2<com.taldarel.ejuicemasterdiy.db.entities.EJuiceUserFlavor> __deletionAdapterOfEJuiceUserFlavor;

  public final k.u.d_2<com.taldarel.ejuicemasterdiy.db.entities.EJuiceUserFlavor> __updateAdapterOfEJuiceUserFlavor;

  public final k.u.u __preparedStmtOfDeleteAll;

  public FlavorDaoImpl(k.u.j_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfEJuiceUserFlavor = new k.u.e<com.taldarel.ejuicemasterdiy.db.entities.EJuiceUserFlavor>(__db) {
      @Override
      public String b() {
        // The nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a new rowid; a non-zero id
        // is inserted as given, and OR ABORT fails the statement if that id already exists.
        return "INSERT OR ABORT INTO `flavor` (`id`,`name`,`brand`,`vg_percentage`,`pg_percentage`,`percentage`,`percentage_decimals`,`flavors_file_name`,`steeping`,`steeping_loc`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void d(k.w.a.f.f stmt, EJuiceUserFlavor value) {
        // Bind positions follow the column order in the INSERT text above; reordering either side
        // without the other writes values into the wrong columns.
        stmt.e.bindLong(1, value.getId());
        // Nullable text fields are bound as SQL NULL rather than passed through, since a null
        // string cannot be bound directly.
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
        if (value.getFlavorsFileName() == null) {
          stmt.e.bindNull(8);
        } else {
          stmt.e.bindString(8, value.getFlavorsFileName());
        }
        // Steeping is a boxed Integer, so a missing value is stored as NULL and read back as null,
        // not as 0.
        if (value.getSteeping() == null) {
          stmt.e.bindNull(9);
        } else {
          stmt.e.bindLong(9, value.getSteeping());
        }
        if (value.getSteepingLoc() == null) {
          stmt.e.bindNull(10);
        } else {
          stmt.e.bindString(10, value.getSteepingLoc());
        }
      }
    };
    this.__deletionAdapterOfEJuiceUserFlavor = new k.u.d_2<com.taldarel.ejuicemasterdiy.db.entities.EJuiceUserFlavor>(__db) {
      @Override
      public String b() {
        // Deletion matches on id alone; the other fields of the passed flavor are ignored.
        return "DELETE FROM `flavor` WHERE `id` = ?";
      }

      @Override
      public void d(k.w.a.f.f stmt, EJuiceUserFlavor value) {
        stmt.e.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfEJuiceUserFlavor = new k.u.d_2<com.taldarel.ejuicemasterdiy.db.entities.EJuiceUserFlavor>(__db) {
      @Override
      public String b() {
        // The SET list writes id too, and the WHERE clause uses the same id, so the row keeps its
        // key; OR ABORT fails the statement on a constraint conflict.
        return "UPDATE OR ABORT `flavor` SET `id` = ?,`name` = ?,`brand` = ?,`vg_percentage` = ?,`pg_percentage` = ?,`percentage` = ?,`percentage_decimals` = ?,`flavors_file_name` = ?,`steeping` = ?,`steeping_loc` = ? WHERE `id` = ?";
      }

      @Override
      public void d(k.w.a.f.f stmt, EJuiceUserFlavor value) {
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
        if (value.getFlavorsFileName() == null) {
          stmt.e.bindNull(8);
        } else {
          stmt.e.bindString(8, value.getFlavorsFileName());
        }
        if (value.getSteeping() == null) {
          stmt.e.bindNull(9);
        } else {
          stmt.e.bindLong(9, value.getSteeping());
        }
        if (value.getSteepingLoc() == null) {
          stmt.e.bindNull(10);
        } else {
          stmt.e.bindString(10, value.getSteepingLoc());
        }
        // Parameter 11 is the WHERE id, bound after the ten SET values in the same order as the
        // SQL text.
        stmt.e.bindLong(11, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new k.u.u(__db) {
      @Override
      public String b() {
        // Removes every row in the flavor table, with no filter.
        final String _query = "DELETE FROM flavor";
        return _query;
      }
    };
  }

  @Override
  public Object searchInventory(final String brand, final String name,
      final o.n.d_2<? super EJuiceUserFlavor> p2) {
    // Matches on both brand and name; at most the first matching row is returned.
    final String _sql = "SELECT `flavor`.`id` AS `id`, `flavor`.`name` AS `name`, `flavor`.`brand` AS `brand`, `flavor`.`vg_percentage` AS `vg_percentage`, `flavor`.`pg_percentage` AS `pg_percentage`, `flavor`.`percentage` AS `percentage`, `flavor`.`percentage_decimals` AS `percentage_decimals`, `flavor`.`flavors_file_name` AS `flavors_file_name`, `flavor`.`steeping` AS `steeping`, `flavor`.`steeping_loc` AS `steeping_loc` FROM flavor WHERE brand = ? AND name = ?";
    final k.u.r_2 _statement = k.u.r_2.h(_sql, 2);
    int _argIndex = 1;
    // A null brand or name is bound as NULL, and "brand = NULL" is never true in SQL, so such a
    // search finds no row.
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
    // The false flag marks this as a read that does not need a transaction, unlike insertFlavor.
    return k.u.b.a(__db, false, new Callable<EJuiceUserFlavor>() {
      @Override
      public EJuiceUserFlavor call() throws Exception {
        final Cursor _cursor = k.u.z.b.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = k.o.i0.a.j(_cursor, "id");
          final int _cursorIndexOfName = k.o.i0.a.j(_cursor, "name");
          final int _cursorIndexOfBrand = k.o.i0.a.j(_cursor, "brand");
          final int _cursorIndexOfVgPercentage = k.o.i0.a.j(_cursor, "vg_percentage");
          final int _cursorIndexOfPgPercentage = k.o.i0.a.j(_cursor, "pg_percentage");
          final int _cursorIndexOfPercentage = k.o.i0.a.j(_cursor, "percentage");
          final int _cursorIndexOfPercentageDecimals = k.o.i0.a.j(_cursor, "percentage_decimals");
          final int _cursorIndexOfFlavorsFileName = k.o.i0.a.j(_cursor, "flavors_file_name");
          final int _cursorIndexOfSteeping = k.o.i0.a.j(_cursor, "steeping");
          final int _cursorIndexOfSteepingLoc = k.o.i0.a.j(_cursor, "steeping_loc");
          final EJuiceUserFlavor _result;
          // An empty result yields null instead of throwing, so callers must handle a missing
          // flavor.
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
          // The cursor is closed and the statement released even when mapping throws, so neither
          // leaks.
          _cursor.close();
          _statement.r();
        }
      }
    }, p2);
  }

  @Override
  public Object insertFlavor(final EJuiceUserFlavor flavor, final o.n.d_2<? super Long> p1) {
    // The true flag runs the insert inside a transaction; the result is the new row id.
    return k.u.b.a(__db, true, new InsertFlavorCallable(this, flavor), p1);
  }
}
