/*
 * Reads the rows of a batch query into EJuiceBatch objects on the calling thread. The cursor comes
 * from DBUtil.query on the DAO's database. For each row, the recipe JSON is decoded through the
 * DAO's converters, creation_date becomes a Date and the two flag columns become booleans.
 * BatchRoomDao.loadAll builds one of these per call.
 */
package app.db.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import com.taldarel.ejuicemasterdiy.db.entities.EJuiceBatch;
import com.taldarel.ejuicemasterdiy.db.entities.EJuiceRecipe;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public class BatchLoader implements Callable<List<EJuiceBatch>> {
	
	public final BatchRoomDao dao;
	public final RoomSQLiteQuery query;
	
	public BatchLoader(BatchRoomDao dao, RoomSQLiteQuery query) {
		this.dao = dao;
		this.query = query;
	}
	
	@Override
	public List<EJuiceBatch> call() {
		// The cursor is closed in the finally block even when a column lookup or a conversion
		// throws.
		Cursor _cursor = DBUtil.query(dao.database, query, false, null);
		try {
			final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
			final int _cursorIndexOfRecipe = CursorUtil.getColumnIndexOrThrow(_cursor, "recipe");
			final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_date");
			final int _cursorIndexOfNotifyWhenReady = CursorUtil.getColumnIndexOrThrow(_cursor, "notify_when_ready");
			final int _cursorIndexOfNotificationDone = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_done");
			final List<EJuiceBatch> _result = new ArrayList<EJuiceBatch>(_cursor.getCount());
			while (_cursor.moveToNext()) {
				final EJuiceBatch _item;
				final long _tmpId;
				_tmpId = _cursor.getLong(_cursorIndexOfId);
				final String _tmpRecipe;
				_tmpRecipe = _cursor.getString(_cursorIndexOfRecipe);
				final EJuiceRecipe _tmpRecipeConv = dao.converters.jsonToRecipe(_tmpRecipe);
				final Date _tmpCreationDate;
				_tmpCreationDate = new Date(_cursor.getLong(_cursorIndexOfCreationDate));
				final boolean _tmpNotifyWhenReady;
				final int _tmp_1;
				_tmp_1 = _cursor.getInt(_cursorIndexOfNotifyWhenReady);
				// Flags are stored as integers, and any nonzero value reads as true, so both 1 and
				// 2 give true.
				_tmpNotifyWhenReady = _tmp_1 != 0;
				final boolean _tmpNotificationDone;
				final int _tmp_2;
				_tmp_2 = _cursor.getInt(_cursorIndexOfNotificationDone);
				_tmpNotificationDone = _tmp_2 != 0;
				_item = new EJuiceBatch(_tmpId, _tmpRecipeConv, _tmpCreationDate, _tmpNotifyWhenReady, _tmpNotificationDone);
				_result.add(_item);
			}
			return _result;
		} finally {
			_cursor.close();
		}
	}
	
	@Override
	public void finalize() {
		// The query goes back to Room's pool only when this object is finalized; call() itself
		// never releases it.
		query.release();
	}
	
}
