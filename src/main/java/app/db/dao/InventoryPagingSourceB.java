package app.db.dao;

import android.database.Cursor;

import com.taldarel.ejuicemasterdiy.db.entities.InventoryItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class InventoryPagingSourceB extends k.u.y.a<InventoryItem> {
	
	public final InventoryPagingFactoryC factory;
	
	public InventoryPagingSourceB(InventoryPagingFactoryC factory, k.u.j_2 database, k.u.r_2 query, boolean doSystemQuery, String... tables) {
		super(database, query, doSystemQuery, tables);
		this.factory = factory;
	}
	
	@Override
	public List<InventoryItem> i(Cursor cursor) {
		final int _cursorIndexOfId = k.o.i0.a.j(cursor, "id");
		final int _cursorIndexOfName = k.o.i0.a.j(cursor, "name");
		final int _cursorIndexOfBrand = k.o.i0.a.j(cursor, "brand");
		final int _cursorIndexOfAmountMl = k.o.i0.a.j(cursor, "amountMl");
		final int _cursorIndexOfAddedDate = k.o.i0.a.j(cursor, "addedDate");
		final int _cursorIndexOfLastUpdatedDate = k.o.i0.a.j(cursor, "lastUpdatedDate");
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
			// Both dates come from epoch-millisecond longs; a NULL becomes the epoch.
			_tmpAddedDate = new Date(cursor.getLong(_cursorIndexOfAddedDate));
			final Date _tmpLastUpdatedDate;
			_tmpLastUpdatedDate = new Date(cursor.getLong(_cursorIndexOfLastUpdatedDate));
			_item = new InventoryItem(_tmpId, _tmpName, _tmpBrand, _tmpAmountMl, _tmpAddedDate, _tmpLastUpdatedDate);
			_result.add(_item);
		}
		return _result;
	}
}
