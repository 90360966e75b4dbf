/*
 * Runs a prepared Room query over user flavor rows and builds one EJuiceUserFlavor per row,
 * returning the list when called. Column positions are resolved by name before the loop, each row
 * is read in column order, and the steeping value keeps SQL NULL as a Java null. The query object
 * is released once the cursor closes, so each instance answers a single call.
 */
package app.db.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import com.taldarel.ejuicemasterdiy.db.entities.EJuiceUserFlavor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class UserFlavorListCallableA implements Callable<List<EJuiceUserFlavor>> {
    public final RoomSQLiteQuery statement;

    public final FlavorDaoImpl database;

    public UserFlavorListCallableA(FlavorDaoImpl database, RoomSQLiteQuery statement) {
        this.database = database;
        this.statement = statement;
    }

    @Override
    public List<EJuiceUserFlavor> call() {
        // Runs the query on the DAO's Room database with no cancellation signal.
        Cursor cursor = DBUtil.query(database.database, statement, false, null);
        try {
            // A missing column makes this throw IllegalArgumentException before any row is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int brandIndex = CursorUtil.getColumnIndexOrThrow(cursor, "brand");
            int vgPercentageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vg_percentage");
            int pgPercentageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pg_percentage");
            int percentageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "percentage");
            int percentageDecimalsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "percentage_decimals");
            int flavorsFileNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "flavors_file_name");
            int steepingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "steeping");
            int steepingLocIndex = CursorUtil.getColumnIndexOrThrow(cursor, "steeping_loc");
            // Sized to the row count; no rows gives an empty list.
            final List<EJuiceUserFlavor> result = new ArrayList<EJuiceUserFlavor>(cursor.getCount());
            while (cursor.moveToNext()) {
                final long id;
                id = cursor.getLong(idIndex);
                final String name;
                name = cursor.getString(nameIndex);
                final String brand;
                brand = cursor.getString(brandIndex);
                // Percentages are whole ints here, unlike the float columns of the recipe mappers,
                // and percentage_decimals comes from its own int column.
                final int vgPercentage;
                vgPercentage = cursor.getInt(vgPercentageIndex);
                final int pgPercentage;
                pgPercentage = cursor.getInt(pgPercentageIndex);
                final int percentage;
                percentage = cursor.getInt(percentageIndex);
                final int percentageDecimals;
                percentageDecimals = cursor.getInt(percentageDecimalsIndex);
                final String flavorsFileName;
                flavorsFileName = cursor.getString(flavorsFileNameIndex);
                final Integer steeping;
                // steeping is nullable: the isNull check turns SQL NULL into a null Integer rather
                // than a number, so callers can tell a missing value from 0.
                if (cursor.isNull(steepingIndex)) {
                    steeping = null;
                } else {
                    steeping = cursor.getInt(steepingIndex);
                }
                final String steepingLoc;
                steepingLoc = cursor.getString(steepingLocIndex);
                final EJuiceUserFlavor _item = new EJuiceUserFlavor(id,name,brand,vgPercentage,pgPercentage,percentage,percentageDecimals,flavorsFileName,steeping,steepingLoc);
                result.add(_item);
            }
            return result;
        } finally {
            // Closing and releasing in finally covers both a normal return and a thrown exception;
            // after release() Room may reuse the query object.
            cursor.close();
            statement.release();
        }
    }
}
