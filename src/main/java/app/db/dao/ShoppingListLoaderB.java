package app.db.dao;

import android.database.Cursor;

import com.taldarel.ejuicemasterdiy.db.entities.ShoppingListItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Same mapping as the other shopping loader; it releases the query after one call.
 */
public class ShoppingListLoaderB implements Callable<List<ShoppingListItem>> {
	
	public final ShoppingListDao database;
	public final k.u.r_2 query;
	
	public ShoppingListLoaderB(ShoppingListDao database, k.u.r_2 query) {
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
				// Epoch milliseconds to Date; a NULL value becomes the epoch.
				_tmpAddedDate = new Date(_cursor.getLong(_cursorIndexOfAddedDate));
				final boolean _tmpTicked;
				final int _tmp_1;
				_tmp_1 = _cursor.getInt(_cursorIndexOfTicked);
				// Any non-zero stored value means ticked.
				_tmpTicked = _tmp_1 != 0;
				_item = new ShoppingListItem(_tmpId, _tmpName, _tmpBrand, _tmpNotes, _tmpAmount, _tmpUom, _tmpAddedDate, _tmpTicked);
				_result.add(_item);
			}
			return _result;
		} finally {
			_cursor.close();
			// Reusing this loader after the release would use a query that has already been given
			// back.
			query.r();
		}
	}
	
}
