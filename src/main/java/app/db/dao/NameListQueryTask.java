/*
 * Reads a string from each row of a prepared query on a PreinstalledFlavorDaoImpl's database and
 * returns them as a list in cursor order.
 */
package app.db.dao;

import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import static androidx.room.util.DBUtil.query;

public class NameListQueryTask implements java.util.concurrent.Callable<java.util.List<String>> {
  public final PreinstalledFlavorDaoImpl database;

  public final RoomSQLiteQuery query;

  public NameListQueryTask(PreinstalledFlavorDaoImpl this$0, RoomSQLiteQuery _statement) {
    super();
    database = this$0;
    query = _statement;
  }

  @Override
  public java.util.List<String> call() {
    final Cursor _cursor = query(database.database, query, false, null);
    try {
      final java.util.ArrayList<String> _result = new java.util.ArrayList<java.lang.String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // Only the first column is read, by position, so the query's first selected column
        // supplies each string.
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      query.release();
    }
  }
}
