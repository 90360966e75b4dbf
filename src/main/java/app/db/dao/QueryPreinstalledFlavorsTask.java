/*
 * Runs the given query against the PreinstalledFlavorDaoImpl's database and maps every row to an
 * EJuicePreinstalledFlavor, returning the list. The cursor is closed and the query released
 * whether mapping succeeds or throws, so each task instance can be called only once. Snake-case
 * column names such as vg_percentage and steeping_loc must be present in the result.
 */
package app.db.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import com.taldarel.ejuicemasterdiy.db.entities.EJuicePreinstalledFlavor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public class QueryPreinstalledFlavorsTask implements Callable {
    public final PreinstalledFlavorDaoImpl dao;
    public final RoomSQLiteQuery query;

    public QueryPreinstalledFlavorsTask(PreinstalledFlavorDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public Object call() {
        // The false argument asks DBUtil not to copy the cursor into memory first, and null means
        // the query takes no cancellation signal.
        Cursor cursor = DBUtil.query(dao.database, query, false, null);
        Cursor _cursor = cursor;

        ArrayList<EJuicePreinstalledFlavor> items;
        try {
            int __cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int __cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int __cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
            int __cursorIndexOfVgPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "vg_percentage");
            int __cursorIndexOfPgPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "pg_percentage");
            int __cursorIndexOfPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "percentage");
            int __cursorIndexOfPercentageDecimals = CursorUtil.getColumnIndexOrThrow(_cursor, "percentage_decimals");
            int __cursorIndexOfSteeping = CursorUtil.getColumnIndexOrThrow(_cursor, "steeping");
            int __cursorIndexOfSteepingLoc = CursorUtil.getColumnIndexOrThrow(_cursor, "steeping_loc");
            // The list is sized from the row count; zero rows gives an empty list.
            items = new ArrayList<>(_cursor.getCount());

            while (_cursor.moveToNext()) {
                long id = _cursor.getLong(__cursorIndexOfId);
                String name = _cursor.getString(__cursorIndexOfName);
                String brand = _cursor.getString(__cursorIndexOfBrand);
                int vgPercentage = _cursor.getInt(__cursorIndexOfVgPercentage);
                int pgPercentage = _cursor.getInt(__cursorIndexOfPgPercentage);
                int percentage = _cursor.getInt(__cursorIndexOfPercentage);
                int percentageDecimals = _cursor.getInt(__cursorIndexOfPercentageDecimals);
                // Steeping is the only nullable integer here: a NULL column gives null and a
                // stored 14 gives Integer 14. The other ints are read with getInt and no null
                // check.
                Integer steeping = _cursor.isNull(__cursorIndexOfSteeping) ? null : Integer.valueOf(_cursor
                        .getInt(__cursorIndexOfSteeping));

                String steepingLoc = _cursor.getString(__cursorIndexOfSteepingLoc);
                EJuicePreinstalledFlavor flavor = new EJuicePreinstalledFlavor
                    (id, name, brand, vgPercentage, pgPercentage, percentage, percentageDecimals, steeping, steepingLoc);
                items.add(flavor);
            }
        } finally {
            // Releasing the RoomSQLiteQuery returns it to Room's shared pool, so it must not be
            // used after this point.
            cursor.close();
            query.release();
        }

        return items;
    }
}
