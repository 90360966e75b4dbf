/*
 * Runs a prepared category query once and builds one EJuiceCategory per result row, in the order
 * the query returns them. Column positions are looked up once before the loop, and each row is
 * read by those positions. The sorting column passes through the converter held by the owning dao.
 * The cursor is closed and the query released in a finally block, so an instance cannot be reused.
 */
package app.db.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import com.taldarel.ejuicemasterdiy.db.entities.EJuiceCategory;
import com.taldarel.ejuicemasterdiy.db.entities.RecipesSortingCriteria;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class CategoryListCallable implements Callable<List<EJuiceCategory>> {
	public final CategoryDaoImpl dao;
	public final RoomSQLiteQuery statement;

	public CategoryListCallable(CategoryDaoImpl dao,RoomSQLiteQuery statement) {
		this.dao = dao;
		this.statement = statement;
	}

	@Override
	public List<EJuiceCategory> call() {
		final Cursor _cursor = DBUtil.query(this.dao.database, this.statement, false, null);
		try {
			// A missing column throws here before any row is read.
			final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
			final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
			final int _cursorIndexOfSortorder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortorder");
			final int _cursorIndexOfIconid = CursorUtil.getColumnIndexOrThrow(_cursor, "iconid");
			final int _cursorIndexOfDeletable = CursorUtil.getColumnIndexOrThrow(_cursor, "deletable");
			final int _cursorIndexOfRecipesSortingCriteria = CursorUtil.getColumnIndexOrThrow(_cursor, "recipesSortingCriteria");
			// The list is sized to the row count up front; an empty result gives an empty list,
			// never null.
			final List<EJuiceCategory> _result = new ArrayList<EJuiceCategory>(_cursor.getCount());
			// The cursor starts before the first row, so the first moveToNext lands on row 0 and
			// the loop stops after the last row.
			while(_cursor.moveToNext()) {
				final EJuiceCategory _item;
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
				// Any non-zero value counts as deletable; 0 gives false.
				_tmpDeletable = _tmp != 0;
				final RecipesSortingCriteria _tmpRecipesSortingCriteria;
				final int _tmp_1;
				_tmp_1 = _cursor.getInt(_cursorIndexOfRecipesSortingCriteria);
				// The converter maps the stored integer to a RecipesSortingCriteria.
				_tmpRecipesSortingCriteria = this.dao.converters.intToSortingCriteria(_tmp_1);
				_item = new EJuiceCategory(_tmpId,_tmpName,_tmpSortorder,_tmpIconid,_tmpDeletable,_tmpRecipesSortingCriteria);
				_result.add(_item);
			}
			return _result;
		} finally {
			_cursor.close();
			statement.release();
		}
	}
}
