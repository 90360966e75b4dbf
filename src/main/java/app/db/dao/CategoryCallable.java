/*
 * Reads at most one category from a query that is already prepared and bound, and builds an
 * EJuiceCategory from it. It returns null when the query yields no rows. The owning dao supplies
 * the database and the converter for the sorting column. The query object is released after the
 * cursor closes, so each instance can run only once.
 */
package app.db.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import com.taldarel.ejuicemasterdiy.db.entities.EJuiceCategory;
import com.taldarel.ejuicemasterdiy.db.entities.RecipesSortingCriteria;

import java.util.concurrent.Callable;

public class CategoryCallable implements Callable<EJuiceCategory> {
	public final CategoryDaoImpl dao;
	public final RoomSQLiteQuery statement;

	public CategoryCallable(CategoryDaoImpl dao,RoomSQLiteQuery statement) {
		this.dao = dao;
		this.statement = statement;
	}

	@Override
	public EJuiceCategory call() {
		// The false flag leaves the cursor uncopied, so rows are read from the live cursor, which
		// the finally block must close.
		final Cursor _cursor = DBUtil.query(this.dao.database, this.statement, false, null);
		try {
			// Each lookup throws if its column is missing from the result, so a query that leaves
			// out any of the six columns fails here.
			final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
			final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
			final int _cursorIndexOfSortorder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortorder");
			final int _cursorIndexOfIconid = CursorUtil.getColumnIndexOrThrow(_cursor, "iconid");
			final int _cursorIndexOfDeletable = CursorUtil.getColumnIndexOrThrow(_cursor, "deletable");
			final int _cursorIndexOfRecipesSortingCriteria = CursorUtil.getColumnIndexOrThrow(_cursor, "recipesSortingCriteria");
			final EJuiceCategory _result;
			// Only the first row is used; any further matches are ignored.
			if (_cursor.moveToFirst()) {
				final long _tmpId;
				_tmpId = _cursor.getLong(_cursorIndexOfId);
				final String _tmpName;
				if (_cursor.isNull(_cursorIndexOfName)) {
					_tmpName = null;
				} else {
					_tmpName = _cursor.getString(_cursorIndexOfName);
				}
				final int _tmpSortorder;
				_tmpSortorder = _cursor.getInt(_cursorIndexOfSortorder);
				final int _tmpIconid;
				_tmpIconid = _cursor.getInt(_cursorIndexOfIconid);
				final boolean _tmpDeletable;
				final int _tmp;
				_tmp = _cursor.getInt(_cursorIndexOfDeletable);
				// SQLite stores this as an integer, so 1 gives true, 0 gives false, and any other
				// non-zero value also gives true.
				_tmpDeletable = _tmp != 0;
				final RecipesSortingCriteria _tmpRecipesSortingCriteria;
				final int _tmp_1;
				_tmp_1 = _cursor.getInt(_cursorIndexOfRecipesSortingCriteria);
				_tmpRecipesSortingCriteria = this.dao.converters.intToSortingCriteria(_tmp_1);
				_result = new EJuiceCategory(_tmpId,_tmpName,_tmpSortorder,_tmpIconid,_tmpDeletable,_tmpRecipesSortingCriteria);
			} else {
				_result = null;
			}
			return _result;
		} finally {
			// The cursor is closed before release, which hands the query object back to Room's
			// pool.
			_cursor.close();
			statement.release();
		}
	}
}
