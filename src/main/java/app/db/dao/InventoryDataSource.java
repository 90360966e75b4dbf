/*
 * Pages InventoryItem rows for the paging library. The Room base class runs the factory's query
 * with LIMIT and OFFSET and passes each page's cursor to convertRows, which turns every row into
 * an item. Because the inventory table is listed, Room invalidates the source when that table
 * changes, and the factory then builds a fresh one.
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

public class InventoryDataSource extends LimitOffsetDataSource<InventoryItem> {
	public final InventoryDataSourceFactory2 factory;

	/**
	 * tableNames are the tables Room watches to invalidate this source; inTransaction controls
	 * whether a page load runs inside a transaction.
	 */
	public InventoryDataSource(InventoryDataSourceFactory2 factory,RoomDatabase __db,RoomSQLiteQuery sqLiteQuery,boolean inTransaction,String ... tableNames) {
		super(__db, sqLiteQuery, inTransaction, tableNames);
		this.factory = factory;
	}

	@Override
	public List<InventoryItem> convertRows(Cursor cursor) {
		final List<InventoryItem> val;
		// These lookups throw when a column is missing, so every page needs all six columns.
		final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
		final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
		final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(cursor, "brand");
		final int _cursorIndexOfAmountMl = CursorUtil.getColumnIndexOrThrow(cursor, "amountMl");
		final int _cursorIndexOfAddedDate = CursorUtil.getColumnIndexOrThrow(cursor, "addedDate");
		final int _cursorIndexOfLastUpdatedDate = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdatedDate");
		// Capacity matches the page's row count; an empty page yields an empty list.
		final List<InventoryItem> _result = new ArrayList<InventoryItem>(cursor.getCount());
		while(cursor.moveToNext()) {
			final InventoryItem _item;
			final long _tmpId;
			_tmpId = cursor.getLong(_cursorIndexOfId);
			final String _tmpName;
			if (cursor.isNull(_cursorIndexOfName)) {
				_tmpName = null;
			} else {
				_tmpName = cursor.getString(_cursorIndexOfName);
			}
			final String _tmpBrand;
			if (cursor.isNull(_cursorIndexOfBrand)) {
				_tmpBrand = null;
			} else {
				_tmpBrand = cursor.getString(_cursorIndexOfBrand);
			}
			final int _tmpAmountMl;
			_tmpAmountMl = cursor.getInt(_cursorIndexOfAmountMl);
			final Date _tmpAddedDate;
			final long _tmp;
			// Dates are stored as long values and rebuilt with new Date(long), which reads them as
			// milliseconds since the epoch. For example, 1000 becomes one second after the epoch.
			_tmp = cursor.getLong(_cursorIndexOfAddedDate);
			_tmpAddedDate = new Date(_tmp);
			final Date _tmpLastUpdatedDate;
			final long _tmp_1;
			_tmp_1 = cursor.getLong(_cursorIndexOfLastUpdatedDate);
			_tmpLastUpdatedDate = new Date(_tmp_1);
			_item = new InventoryItem(_tmpId,_tmpName,_tmpBrand,_tmpAmountMl,_tmpAddedDate,_tmpLastUpdatedDate);
			_result.add(_item);
		}
		val = _result;
		final List<InventoryItem> _res = val;
		return _res;
	}
}
