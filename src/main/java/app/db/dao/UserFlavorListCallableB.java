/*
 * Runs a prepared Room query over user flavor rows and maps each row to an EJuiceUserFlavor,
 * returning the full list when called. Column positions are found by name once, every row is then
 * read in column order, and the nullable steeping column is kept as a null Integer when SQL holds
 * NULL. The query object is released when the call ends, so one instance is good for one call.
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

public class UserFlavorListCallableB implements Callable<List<EJuiceUserFlavor>> {
    public final RoomSQLiteQuery statement;

    public final FlavorDaoImpl database;

    public UserFlavorListCallableB(FlavorDaoImpl database, RoomSQLiteQuery statement) {
        this.database = database;
        this.statement = statement;
    }

    @Override
    public List<EJuiceUserFlavor> call() {
        // Executes the bound query on the DAO's Room database without a cancellation signal.
        Cursor cursor = DBUtil.query(database.database, statement, false, null);
        try {
            // Throws IllegalArgumentException if the result lacks any of these columns, before a
            // single row is mapped.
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
            // Capacity is the row count; a query with no rows returns an empty list, not null.
            final List<EJuiceUserFlavor> result = new ArrayList<EJuiceUserFlavor>(cursor.getCount());
            while (cursor.moveToNext()) {
                final long _tmpId;
                _tmpId = cursor.getLong(idIndex);
                final String _tmpName;
                _tmpName = cursor.getString(nameIndex);
                final String _tmpBrand;
                _tmpBrand = cursor.getString(brandIndex);
                // The percentage columns are read as ints, not floats, and percentage_decimals is
                // kept in its own int column.
                final int _tmpVgPercentage;
                _tmpVgPercentage = cursor.getInt(vgPercentageIndex);
                final int _tmpPgPercentage;
                _tmpPgPercentage = cursor.getInt(pgPercentageIndex);
                final int _tmpPercentage;
                _tmpPercentage = cursor.getInt(percentageIndex);
                final int _tmpPercentageDecimals;
                _tmpPercentageDecimals = cursor.getInt(percentageDecimalsIndex);
                final String _tmpFlavorsFileName;
                _tmpFlavorsFileName = cursor.getString(flavorsFileNameIndex);
                final Integer _tmpSteeping;
                // The null check runs before getInt so that SQL NULL becomes a null Integer
                // instead of a number, keeping an unset steeping apart from 0.
                if (cursor.isNull(steepingIndex)) {
                    _tmpSteeping = null;
                } else {
                    _tmpSteeping = cursor.getInt(steepingIndex);
                }
                final String _tmpSteepingLoc;
                _tmpSteepingLoc = cursor.getString(steepingLocIndex);
                // Arguments match the EJuiceUserFlavor constructor's order; the adjacent int
                // percentages would still compile if swapped.
                final EJuiceUserFlavor _item = new EJuiceUserFlavor(_tmpId,_tmpName,_tmpBrand,_tmpVgPercentage,_tmpPgPercentage,_tmpPercentage,_tmpPercentageDecimals,_tmpFlavorsFileName,_tmpSteeping,_tmpSteepingLoc);
                result.add(_item);
            }
            return result;
        } finally {
            // Runs whether the loop finishes or throws; release() then returns the query to Room's
            // pool, so this instance should not be called again.
            cursor.close();
            statement.release();
        }
    }
}
