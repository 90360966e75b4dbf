/*
 * Reads every row of a preinstalled-flavor query into EJuicePreinstalledFlavor objects on the
 * calling thread. Column indexes are found by name once, then each row is mapped field by field.
 * The query is released in the finally block, so one loader serves a single call.
 */
package app.db.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import com.taldarel.ejuicemasterdiy.db.entities.EJuicePreinstalledFlavor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class PreinstalledFlavorsLoader implements Callable<List<EJuicePreinstalledFlavor>> {
	
	public final PreinstalledFlavorDaoImpl database;
	public final RoomSQLiteQuery query;
	
	public PreinstalledFlavorsLoader(PreinstalledFlavorDaoImpl database, RoomSQLiteQuery query) {
		this.database = database;
		this.query = query;
	}
	
	@Override
	public List<EJuicePreinstalledFlavor> call() {
		Cursor _cursor = DBUtil.query(database.database, query, false, null);
		try {
			final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
			final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
			final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
			final int _cursorIndexOfVgPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "vg_percentage");
			final int _cursorIndexOfPgPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "pg_percentage");
			final int _cursorIndexOfPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "percentage");
			final int _cursorIndexOfPercentageDecimals = CursorUtil.getColumnIndexOrThrow(_cursor, "percentage_decimals");
			final int _cursorIndexOfSteeping = CursorUtil.getColumnIndexOrThrow(_cursor, "steeping");
			final int _cursorIndexOfSteepingLoc = CursorUtil.getColumnIndexOrThrow(_cursor, "steeping_loc");
			// Presized to the cursor's row count, so an empty result gives an empty list rather
			// than null.
			final List<EJuicePreinstalledFlavor> _result = new ArrayList<EJuicePreinstalledFlavor>(_cursor.getCount());
			while (_cursor.moveToNext()) {
				final EJuicePreinstalledFlavor _item;
				final long _tmpId;
				_tmpId = _cursor.getLong(_cursorIndexOfId);
				final String _tmpName;
				_tmpName = _cursor.getString(_cursorIndexOfName);
				final String _tmpBrand;
				_tmpBrand = _cursor.getString(_cursorIndexOfBrand);
				final int _tmpVgPercentage;
				_tmpVgPercentage = _cursor.getInt(_cursorIndexOfVgPercentage);
				final int _tmpPgPercentage;
				_tmpPgPercentage = _cursor.getInt(_cursorIndexOfPgPercentage);
				final int _tmpPercentage;
				_tmpPercentage = _cursor.getInt(_cursorIndexOfPercentage);
				final int _tmpPercentageDecimals;
				_tmpPercentageDecimals = _cursor.getInt(_cursorIndexOfPercentageDecimals);
				final Integer _tmpSteeping;
				// steeping may be NULL. getInt cannot report a NULL, so isNull is checked first to
				// keep it as a null Integer instead of 0.
				if (_cursor.isNull(_cursorIndexOfSteeping)) {
					_tmpSteeping = null;
				} else {
					_tmpSteeping = _cursor.getInt(_cursorIndexOfSteeping);
				}
				final String _tmpSteepingLoc;
				_tmpSteepingLoc = _cursor.getString(_cursorIndexOfSteepingLoc);
				// Arguments are positional and must match the EJuicePreinstalledFlavor
				// constructor's order; swapping two ints, such as the vg and pg percentages, would
				// compile and silently mix them.
				_item = new EJuicePreinstalledFlavor(_tmpId, _tmpName, _tmpBrand, _tmpVgPercentage, _tmpPgPercentage, _tmpPercentage, _tmpPercentageDecimals, _tmpSteeping, _tmpSteepingLoc);
				_result.add(_item);
			}
			return _result;
		} finally {
			_cursor.close();
			// Returns the query to Room's pool after the cursor closes, so calling call() again
			// afterwards would use a released query.
			query.release();
		}
	}
}
