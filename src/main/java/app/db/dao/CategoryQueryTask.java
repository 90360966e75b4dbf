/*
 * Runs a prepared category query and maps each cursor row to an EJuiceCategory, returning them in
 * cursor order; CategoryDaoImpl uses it for the non-empty-categories query. Column positions are
 * looked up by name once, then every row is read with them. The cursor is closed and the query
 * released whether mapping succeeds or throws.
 */
package app.db.dao;

import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import com.taldarel.ejuicemasterdiy.db.entities.EJuiceCategory;
import com.taldarel.ejuicemasterdiy.db.entities.RecipesSortingCriteria;

import static androidx.room.util.CursorUtil.getColumnIndexOrThrow;
import static androidx.room.util.DBUtil.query;

public class CategoryQueryTask implements java.util.concurrent.Callable {
  public final CategoryDaoImpl dao;

  public final RoomSQLiteQuery query;

  public CategoryQueryTask(CategoryDaoImpl this$0, RoomSQLiteQuery _statement) {
    super();
    dao = this$0;
    query = _statement;
  }

  @Override
  public java.util.ArrayList call() {
    final Cursor _cursor = query(dao.database, query, false, null);
    try {
      // Looking columns up by name keeps the mapping correct whatever order SELECT * returns them
      // in, and a missing column throws before any row is read.
      final int _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSortorder = getColumnIndexOrThrow(_cursor, "sortorder");
      final int _cursorIndexOfIconid = getColumnIndexOrThrow(_cursor, "iconid");
      final int _cursorIndexOfDeletable = getColumnIndexOrThrow(_cursor, "deletable");
      final int _cursorIndexOfRecipesSortingCriteria = getColumnIndexOrThrow(_cursor, "recipesSortingCriteria");
      final java.util.ArrayList<EJuiceCategory> _result = new java.util.ArrayList<EJuiceCategory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EJuiceCategory _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final java.lang.String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final int _tmpSortorder;
        _tmpSortorder = _cursor.getInt(_cursorIndexOfSortorder);
        final int _tmpIconid;
        _tmpIconid = _cursor.getInt(_cursorIndexOfIconid);
        final boolean _tmpDeletable;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDeletable);
        // Any non-zero integer becomes true, matching the 1 and 0 written by the category
        // adapters.
        _tmpDeletable = _tmp != 0;
        final RecipesSortingCriteria _tmpRecipesSortingCriteria;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfRecipesSortingCriteria);
        // An integer outside the enum's ordinal range throws here and aborts the whole read.
        _tmpRecipesSortingCriteria = dao.converters.intToSortingCriteria(_tmp_1);
        _item = new EJuiceCategory(_tmpId,_tmpName,_tmpSortorder,_tmpIconid,_tmpDeletable,_tmpRecipesSortingCriteria);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Releasing returns the query to Room's pool, so the caller must not reuse or rebind it
      // after this call.
      query.release();
    }
  }
}
