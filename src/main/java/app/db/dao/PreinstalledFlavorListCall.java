/*
 * Maps every row of a preinstalled_flavor query into a list of EJuicePreinstalledFlavor.
 * PreinstalledFlavorDaoImpl builds and binds the statement, then passes this Callable to
 * CoroutinesRoom.execute. call() runs the query on the dao's database, copies each column into a
 * new object and releases the statement when finished.
 */
package app.db.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import com.taldarel.ejuicemasterdiy.db.entities.EJuicePreinstalledFlavor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class PreinstalledFlavorListCall implements Callable {

    public final PreinstalledFlavorDaoImpl dao;
    /**
     * Owned by this Callable once it is constructed: call() releases it back to Room's pool, so it
     * must not be reused afterwards, and call() should run only once.
     */
    public final RoomSQLiteQuery statement;

    public PreinstalledFlavorListCall(PreinstalledFlavorDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public Object call() {
        Cursor _cursor = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // Looking indexes up by column name keeps the mapping correct with SELECT *, whatever
            // order the table stores its columns in, and it throws if an expected column is
            // absent.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
            int _cursorIndexOfVgPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "vg_percentage");
            int _cursorIndexOfPgPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "pg_percentage");
            int _cursorIndexOfPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "percentage");
            int _cursorIndexOfPercentageDecimals = CursorUtil.getColumnIndexOrThrow(_cursor, "percentage_decimals");
            int _cursorIndexOfSteeping = CursorUtil.getColumnIndexOrThrow(_cursor, "steeping");
            int _cursorIndexOfSteepingLoc = CursorUtil.getColumnIndexOrThrow(_cursor, "steeping_loc");
            List<EJuicePreinstalledFlavor> _result = new ArrayList(_cursor.getCount());
            // moveToNext starts before the first row, so every row is visited, and an empty result
            // gives an empty list rather than null.
            while (_cursor.moveToNext()) {
                EJuicePreinstalledFlavor _item;
                long _tmpId = _cursor.getLong(_cursorIndexOfId);
                String _tmpName = _cursor.getString(_cursorIndexOfName);
                String _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
                int _tmpVgPercentage = _cursor.getInt(_cursorIndexOfVgPercentage);
                int _tmpPgPercentage = _cursor.getInt(_cursorIndexOfPgPercentage);
                int _tmpPercentage = _cursor.getInt(_cursorIndexOfPercentage);
                int _tmpPercentageDecimals = _cursor.getInt(_cursorIndexOfPercentageDecimals);
                Integer _tmpSteeping;
                // A NULL steeping stays null in the object instead of becoming 0.
                if (_cursor.isNull(_cursorIndexOfSteeping)) {
                    _tmpSteeping = null;
                } else {
                    _tmpSteeping = _cursor.getInt(_cursorIndexOfSteeping);
                }
                String _tmpSteepingLoc = _cursor.getString(_cursorIndexOfSteepingLoc);
                _item = new EJuicePreinstalledFlavor(_tmpId, _tmpName, _tmpBrand, _tmpVgPercentage, _tmpPgPercentage, _tmpPercentage, _tmpPercentageDecimals, _tmpSteeping, _tmpSteepingLoc);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            statement.release();
        }
    }
}
