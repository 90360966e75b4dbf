/*
 * Turns one page of inventory rows into InventoryItem objects. Room's LimitOffsetDataSource runs
 * the query with LIMIT and OFFSET, hands each page's cursor to convertRows, and handles counting
 * and invalidation when the inventory table changes. This class only maps columns, and keeps a
 * link to the factory that created it.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

import android.database.Cursor;

import com.taldarel.ejuicemasterdiy.db.entities.InventoryItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class InventoryPagingSourceA extends LimitOffsetDataSource<InventoryItem> {
	
	public final InventoryPagingFactoryB factory;
	
	public InventoryPagingSourceA(InventoryPagingFactoryB factory, RoomDatabase database, RoomSQLiteQuery query, boolean doSystemQuery, String... tables) {
		super(database, query, doSystemQuery, tables);
		this.factory = factory;
	}
	
	@Override
	public List<InventoryItem> convertRows(Cursor cursor) {
		// Indexes are looked up by name once per page, and getColumnIndexOrThrow throws if the
		// query lacks any of these columns.
		final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
		final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
		final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(cursor, "brand");
		final int _cursorIndexOfAmountMl = CursorUtil.getColumnIndexOrThrow(cursor, "amountMl");
		final int _cursorIndexOfAddedDate = CursorUtil.getColumnIndexOrThrow(cursor, "addedDate");
		final int _cursorIndexOfLastUpdatedDate = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdatedDate");
		// Presized to the rows in this page's cursor, so an empty page gives an empty list.
		final List<InventoryItem> _result = new ArrayList<InventoryItem>(cursor.getCount());
		while (cursor.moveToNext()) {
			final InventoryItem _item;
			final long _tmpId;
			_tmpId = cursor.getLong(_cursorIndexOfId);
			final String _tmpName;
			_tmpName = cursor.getString(_cursorIndexOfName);
			final String _tmpBrand;
			_tmpBrand = cursor.getString(_cursorIndexOfBrand);
			final int _tmpAmountMl;
			_tmpAmountMl = cursor.getInt(_cursorIndexOfAmountMl);
			final Date _tmpAddedDate;
			// Both dates are read as longs and wrapped by new Date(long), so the columns hold
			// epoch milliseconds.
			_tmpAddedDate = new Date(cursor.getLong(_cursorIndexOfAddedDate));
			final Date _tmpLastUpdatedDate;
			_tmpLastUpdatedDate = new Date(cursor.getLong(_cursorIndexOfLastUpdatedDate));
			// Arguments are positional, so their order must match InventoryItem's constructor;
			// swapping name and brand would compile and silently mix them.
			_item = new InventoryItem(_tmpId, _tmpName, _tmpBrand, _tmpAmountMl, _tmpAddedDate, _tmpLastUpdatedDate);
			_result.add(_item);
		}
		return _result;
	}
}
