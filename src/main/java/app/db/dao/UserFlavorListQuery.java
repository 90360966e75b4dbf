/*
 * Executes a user-flavor query and returns each row as an EJuiceUserFlavor. The flavor dao can
 * submit this Callable to a coroutine or executor runner, and call does all querying and mapping
 * there. The query is released at the end of call, so an instance supports a single execution.
 */
package app.db.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import com.taldarel.ejuicemasterdiy.db.entities.EJuiceUserFlavor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public class UserFlavorListQuery implements Callable<java.util.List<EJuiceUserFlavor>> {
    public final FlavorDaoImpl database;
    public final RoomSQLiteQuery query;

    @Override
    public java.util.List<EJuiceUserFlavor> call() {
        // The finally block closes this cursor whether mapping succeeds or fails.
        Cursor cursor2 = DBUtil.query(this.database.database, this.query, false, null);
        ArrayList<EJuiceUserFlavor> list;
        try {
            // Each of the ten column indexes is resolved by name up front; if the query omits one,
            // this throws before any row is mapped.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor2, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor2, "name");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor2, "brand");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor2, "vg_percentage");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor2, "pg_percentage");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor2, "percentage");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor2, "percentage_decimals");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor2, "flavors_file_name");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor2, "steeping");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor2, "steeping_loc");
            // Capacity equals the cursor's row count, so adding rows never grows the list.
            list = new ArrayList<>(cursor2.getCount());
            while (cursor2.moveToNext()) {
                long id = cursor2.getLong(columnIndexOrThrow);
                String name = cursor2.getString(columnIndexOrThrow2);
                String brand = cursor2.getString(columnIndexOrThrow3);
                // A NULL in these int columns reads as 0.
                int vg = cursor2.getInt(columnIndexOrThrow4);
                int pg = cursor2.getInt(columnIndexOrThrow5);
                int percentage = cursor2.getInt(columnIndexOrThrow6);
                int percentageDecimals = cursor2.getInt(columnIndexOrThrow7);
                String flavorsFileName = cursor2.getString(columnIndexOrThrow8);
                // Steeping alone is checked with isNull, so a missing steeping value maps to null
                // instead of 0.
                Integer steeping = cursor2.isNull(columnIndexOrThrow9) ? null : Integer.valueOf(cursor2.getInt(columnIndexOrThrow9));
                String steepingLoc = cursor2.getString(columnIndexOrThrow10);
                list.add(new EJuiceUserFlavor(id, name, brand, vg, pg, percentage, percentageDecimals, flavorsFileName, steeping, steepingLoc));
            }
        } finally {
            // Release hands the query back to Room's pool, so the query is unusable after this.
            cursor2.close();
            this.query.release();
        }
        return list;
    }

    /**
     * Keeps the flavor dao for its database and a query bound by the caller.
     */
    public UserFlavorListQuery(FlavorDaoImpl flavorRoomDao, RoomSQLiteQuery roomSQLiteQuery) {
        this.database = flavorRoomDao;
        this.query = roomSQLiteQuery;
    }
}
