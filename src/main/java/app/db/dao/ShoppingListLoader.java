package app.db.dao;

import android.database.Cursor;

import com.taldarel.ejuicemasterdiy.db.entities.ShoppingListItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Loads shopping list rows into items; an empty result gives an empty list.
 */
public class ShoppingListLoader implements Callable<List<ShoppingListItem>> {
	
	public final ShoppingListDao database;
	public final k.u.r_2 query;
	
	public ShoppingListLoader(ShoppingListDao database, k.u.r_2 query) {
		this.database = database;
		this.query = query;
	}
	
	@Override
	public List<ShoppingListItem> call() {
		Cursor _cursor = k.u.z.b.b(database.database, query, false, null);
		try {
			final int _cursorIndexOfId = k.o.i0.a.j(_cursor, "id");
			final int _cursorIndexOfName = k.o.i0.a.j(_cursor, "name");
			final int _cursorIndexOfBrand = k.o.i0.a.j(_cursor, "brand");
			final int _cursorIndexOfNotes = k.o.i0.a.j(_cursor, "notes");
			final int _cursorIndexOfAmount = k.o.i0.a.j(_cursor, "amount");
			final int _cursorIndexOfUom = k.o.i0.a.j(_cursor, "uom");
			final int _cursorIndexOfAddedDate = k.o.i0.a.j(_cursor, "addedDate");
			final int _cursorIndexOfTicked = k.o.i0.a.j(_cursor, "ticked");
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
				// Dates are stored as epoch milliseconds; a NULL value reads as 0, the epoch
				// itself.
				_tmpAddedDate = new Date(_cursor.getLong(_cursorIndexOfAddedDate));
				final boolean _tmpTicked;
				final int _tmp_1;
				_tmp_1 = _cursor.getInt(_cursorIndexOfTicked);
				// Booleans are stored as integers; any value other than 0 counts as ticked.
				_tmpTicked = _tmp_1 != 0;
				_item = new ShoppingListItem(_tmpId, _tmpName, _tmpBrand, _tmpNotes, _tmpAmount, _tmpUom, _tmpAddedDate, _tmpTicked);
				_result.add(_item);
			}
			return _result;
		} finally {
			// Releasing the query in finally means this loader must run only once.
			_cursor.close();
			query.r();
		}
	}
}
