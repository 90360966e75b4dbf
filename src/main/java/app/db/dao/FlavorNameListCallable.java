/*
 * Runs a prepared Room query and collects the first column of every row as a string, returning
 * that list when invoked as a Callable. The query object is released after the single pass, so
 * each instance serves one call, and a query with no rows yields an empty list.
 */
package app.db.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class FlavorNameListCallable implements Callable<List<String>> {
    public final RoomSQLiteQuery statement;

    public final FlavorDaoImpl database;

    public FlavorNameListCallable(FlavorDaoImpl database, RoomSQLiteQuery statement) {
        this.database = database;
        this.statement = statement;
    }

    @Override
    public List<String> call() {
        Cursor cursor = DBUtil.query(database.database, statement, false, null);
        try {
            final List<String> result = new ArrayList<String>(cursor.getCount());
            while (cursor.moveToNext()) {
                final String _item;
                // Reads column 0 by position, whatever name the query gives it.
                _item = cursor.getString(0);
                result.add(_item);
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }
}
