/*
 * Reads each row of a shopping list query into ShoppingListItem objects on the calling thread.
 * Indexes are resolved by name once, then each row is mapped: addedDate becomes a Date and ticked
 * a boolean. The cursor and the query are both released in the finally block.
 */
package app.db.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import com.taldarel.ejuicemasterdiy.db.entities.ShoppingListItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public class ShoppingListLoader implements Callable<List<ShoppingListItem>> {
	
	public final ShoppingListDaoImpl database;
	public final RoomSQLiteQuery query;
	
	public ShoppingListLoader(ShoppingListDaoImpl database, RoomSQLiteQuery query) {
		this.database = database;
		this.query = query;
	}
	
	@Override
	public List<ShoppingListItem> call() {
		Cursor _cursor = DBUtil.query(database.database, query, false, null);
		try {
			final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
			final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
			final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
			final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
			final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
			final int _cursorIndexOfUom = CursorUtil.getColumnIndexOrThrow(_cursor, "uom");
			final int _cursorIndexOfAddedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "addedDate");
			final int _cursorIndexOfTicked = CursorUtil.getColumnIndexOrThrow(_cursor, "ticked");
			// Presized to the row count, so an empty cursor gives an empty list.
			final List<ShoppingListItem> _result = new ArrayList<ShoppingListItem>(_cursor.getCount());
			while (_cursor.moveToNext()) {
				final ShoppingListItem _item;
				final long _tmpId;
				_tmpId = _cursor.getLong(_cursorIndexOfId);
				final String _tmpName;
				_tmpName = _cursor.getString(_cursorIndexOfName);
				final String _tmpBrand;
				_tmpBrand = _cursor.getString(_cursorIndexOfBrand);
				final String _tmpNotes;
				_tmpNotes = _cursor.getString(_cursorIndexOfNotes);
				final int _tmpAmount;
				_tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
				final String _tmpUom;
				_tmpUom = _cursor.getString(_cursorIndexOfUom);
				final Date _tmpAddedDate;
				// addedDate is stored as a long and wrapped by new Date(long), so it holds epoch
				// milliseconds.
				_tmpAddedDate = new Date(_cursor.getLong(_cursorIndexOfAddedDate));
				final boolean _tmpTicked;
				final int _tmp_1;
				_tmp_1 = _cursor.getInt(_cursorIndexOfTicked);
				// Any nonzero ticked value, 1 or otherwise, reads as true.
				_tmpTicked = _tmp_1 != 0;
				// Positional arguments: name, brand and notes are adjacent Strings, so their order
				// must match ShoppingListItem's constructor.
				_item = new ShoppingListItem(_tmpId, _tmpName, _tmpBrand, _tmpNotes, _tmpAmount, _tmpUom, _tmpAddedDate, _tmpTicked);
				_result.add(_item);
			}
			return _result;
		} finally {
			_cursor.close();
			// Released after the cursor closes, so each loader instance serves only one call.
			query.release();
		}
	}
}
