/*
 * Does the same row-to-EJuicePreinstalledFlavor mapping as PreinstalledFlavorListCall, but writes
 * each constructor argument inline. PreinstalledFlavorDaoImpl passes it to CoroutinesRoom.execute
 * for the brand-and-name substring search.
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

public class PreinstalledFlavorListCallAlt implements Callable {

    public final PreinstalledFlavorDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public PreinstalledFlavorListCallAlt(PreinstalledFlavorDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public Object call() {
        // Runs the statement the dao bound. The statement is released in the finally block, so
        // each instance can be called only once.
        Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            int cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(cursor, "brand");
            int cursorIndexOfVgPercentage = CursorUtil.getColumnIndexOrThrow(cursor, "vg_percentage");
            int cursorIndexOfPgPercentage = CursorUtil.getColumnIndexOrThrow(cursor, "pg_percentage");
            int cursorIndexOfPercentage = CursorUtil.getColumnIndexOrThrow(cursor, "percentage");
            int cursorIndexOfPercentageDecimals = CursorUtil.getColumnIndexOrThrow(cursor, "percentage_decimals");
            int cursorIndexOfSteeping = CursorUtil.getColumnIndexOrThrow(cursor, "steeping");
            int cursorIndexOfSteepingLoc = CursorUtil.getColumnIndexOrThrow(cursor, "steeping_loc");
            // The list is sized from the row count up front, and a query with no matches returns
            // an empty list.
            List<EJuicePreinstalledFlavor> _result = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Arguments follow the constructor's order: id, name, brand, VG, PG, percentage,
                // decimals, steeping, steeping location. The ternary leaves steeping null for a
                // NULL column, which makes the expression an Integer and boxes a real value.
                EJuicePreinstalledFlavor item = new EJuicePreinstalledFlavor(cursor.getLong(cursorIndexOfId),
                        cursor.getString(cursorIndexOfName),
                        cursor.getString(cursorIndexOfBrand),
                        cursor.getInt(cursorIndexOfVgPercentage),
                        cursor.getInt(cursorIndexOfPgPercentage),
                        cursor.getInt(cursorIndexOfPercentage),
                        cursor.getInt(cursorIndexOfPercentageDecimals),
                        cursor.isNull(cursorIndexOfSteeping) ? null : cursor.getInt(cursorIndexOfSteeping),
                        cursor.getString(cursorIndexOfSteepingLoc));
                _result.add(item);
            }
            return _result;
        } finally {
            cursor.close();
            this.statement.release();
        }
    }
}
