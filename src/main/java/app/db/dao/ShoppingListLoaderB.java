/*
 * Maps each row of a shopping list query to a ShoppingListItem on the calling thread. Column
 * positions are looked up by name before the loop. addedDate is wrapped in a Date and the ticked
 * integer is turned into a boolean. The finally block closes the cursor and then releases the
 * query.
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

public class ShoppingListLoaderB implements Callable<List<ShoppingListItem>> {
	
	public final ShoppingListDaoImpl database;
	public final RoomSQLiteQuery query;
	
	public ShoppingListLoaderB(ShoppingListDaoImpl database, RoomSQLiteQuery query) {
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
			// Sized to the cursor's row count, so a query with no rows returns an empty list.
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
				// new Date(long) reads the stored long as epoch milliseconds.
				_tmpAddedDate = new Date(_cursor.getLong(_cursorIndexOfAddedDate));
				final boolean _tmpTicked;
				final int _tmp_1;
				_tmp_1 = _cursor.getInt(_cursorIndexOfTicked);
				// ticked is true for any nonzero integer, not just 1.
				_tmpTicked = _tmp_1 != 0;
				// Arguments are positional, and a swap among the adjacent String fields name,
				// brand and notes would compile and silently misplace them.
				_item = new ShoppingListItem(_tmpId, _tmpName, _tmpBrand, _tmpNotes, _tmpAmount, _tmpUom, _tmpAddedDate, _tmpTicked);
				_result.add(_item);
			}
			return _result;
		} finally {
			_cursor.close();
			// Once the query is released, this instance must not run call() again.
			query.release();
		}
	}
	
}
