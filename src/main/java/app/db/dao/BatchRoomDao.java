package app.db.dao;

import android.database.Cursor;

import com.taldarel.ejuicemasterdiy.db.entities.EJuiceBatch;
import com.taldarel.ejuicemasterdiy.db.entities.EJuiceRecipe;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Database access for the batch table; the recipe is kept as JSON text and dates as longs.
 */
public final class BatchRoomDao implements BatchDao {
	
	public final RecipeConverters converters = new RecipeConverters();
	
	public final k.u.j_2 database;
	
	public final k.u.e<EJuiceBatch> insertBatchAdapter;
	
	public final k.u.d_2<EJuiceBatch> deleteBatchAdapter;
	
	public final k.u.d_2<EJuiceBatch> updateBatchAdapter;
	
	public final k.u.u deleteAllStatement;
	
	public BatchRoomDao(final k.u.j_2 _database) {
		this.database = _database;
		this.insertBatchAdapter = new k.u.e<EJuiceBatch>(_database) {
			@Override
			public String b() {
				// nullif(?, 0) turns an id of 0 into NULL so the database assigns a new id; any
				// other id is inserted as given.
				return "INSERT OR ABORT INTO `batch` (`id`,`recipe`,`creation_date`,`notify_when_ready`,`notification_done`) VALUES (nullif(?, 0),?,?,?,?)";
			}
			
			@Override
			public void d(final k.w.a.f.f statement,
						  final EJuiceBatch entity) {
				statement.e.bindLong(1, entity.getId());
				// Converto il recipe in Json
				final String _tmp = new d.d.e.k_2().f(entity.getRecipe());
				statement.e.bindString(2, _tmp);
				// Converto la data di creazione in un Long (valore) da salvare nel db
				final long _tmp_1 = converters.dateToTimestamp(entity.getCreationDate());
				statement.e.bindLong(3, _tmp_1);
				final int _tmp_2;
				// The boolean flags are written as 1 or 0, matching the != 0 test used when
				// reading.
				_tmp_2 = entity.getNotifyWhenReady() ? 1 : 0;
				statement.e.bindLong(4, _tmp_2);
				final int _tmp_3;
				_tmp_3 = entity.getNotificationDone() ? 1 : 0;
				statement.e.bindLong(5, _tmp_3);
			}
		};
		
		this.deleteBatchAdapter = new k.u.d_2<EJuiceBatch>(_database) {
			@Override
			public String b() {
				return "DELETE FROM `batch` WHERE `id` = ?";
			}
			
			@Override
			public void d(final k.w.a.f.f statement,
						  final EJuiceBatch entity) {
				statement.e.bindLong(1, entity.getId());
			}
		};
		
		this.updateBatchAdapter = new k.u.d_2<EJuiceBatch>(_database) {
			@Override
			public String b() {
				// The id is bound twice: first as the new value, then at position 6 as the row to
				// update, so the id itself stays the same.
				return "UPDATE OR ABORT `batch` SET `id` = ?,`recipe` = ?,`creation_date` = ?,`notify_when_ready` = ?,`notification_done` = ? WHERE `id` = ?";
			}
			
			@Override
			public void d(final k.w.a.f.f statement,
						  final EJuiceBatch entity) {
				statement.e.bindLong(1, entity.getId());
				final String _tmp = new d.d.e.k_2().f(entity.getRecipe());
				statement.e.bindString(2, _tmp);
				final long _tmp_1 = converters.dateToTimestamp(entity.getCreationDate());
				statement.e.bindLong(3, _tmp_1);
				final int _tmp_2;
				_tmp_2 = entity.getNotifyWhenReady() ? 1 : 0;
				statement.e.bindLong(4, _tmp_2);
				final int _tmp_3;
				_tmp_3 = entity.getNotificationDone() ? 1 : 0;
				statement.e.bindLong(5, _tmp_3);
				statement.e.bindLong(6, entity.getId());
			}
		};
		
		// Removes every batch row with no filter.
		this.deleteAllStatement = new k.u.u(_database) {
			@Override
			public String b() {
				final String _query = "DELETE FROM batch";
				return _query;
			}
		};
	}
	
	/**
	 * Returns all batches, newest first, through the given coroutine continuation.
	 */
	public Object getAllBatches(final o.n.d_2<? super List<EJuiceBatch>> continuation) {
		final String _sql = "SELECT `batch`.`id` AS `id`, `batch`.`recipe` AS `recipe`, `batch`.`creation_date` AS `creation_date`, `batch`.`notify_when_ready` AS `notify_when_ready`, `batch`.`notification_done` AS `notification_done` FROM batch ORDER BY creation_date DESC";
		// Zero arguments, because the query has no placeholders.
		final k.u.r_2 _statement = k.u.r_2.h(_sql, 0);
		// The false flag means the read does not run inside a transaction.
		return k.u.b.a(this.database, false, new Callable<List<EJuiceBatch>>() {
			@Override
			public List<EJuiceBatch> call() {
				final Cursor _cursor = k.u.z.b.b(database, _statement, false, null);
				try {
					final int _cursorIndexOfId = k.o.i0.a.j(_cursor, "id");
					final int _cursorIndexOfRecipe = k.o.i0.a.j(_cursor, "recipe");
					final int _cursorIndexOfCreationDate = k.o.i0.a.j(_cursor, "creation_date");
					final int _cursorIndexOfNotifyWhenReady = k.o.i0.a.j(_cursor, "notify_when_ready");
					final int _cursorIndexOfNotificationDone = k.o.i0.a.j(_cursor, "notification_done");
					final List<EJuiceBatch> _result = new ArrayList<EJuiceBatch>(_cursor.getCount());
					while (_cursor.moveToNext()) {
						final EJuiceBatch _item;
						final long _tmpId;
						_tmpId = _cursor.getLong(_cursorIndexOfId);
						final String _tmpRecipe;
						_tmpRecipe = _cursor.getString(_cursorIndexOfRecipe);
						// Turns the stored JSON back into a recipe object.
						final EJuiceRecipe _tmpRecipeConv = converters.jsonToRecipe(_tmpRecipe);
						final Date _tmpCreationDate;
						_tmpCreationDate = new Date(_cursor.getLong(_cursorIndexOfCreationDate));
						final boolean _tmpNotifyWhenReady;
						final int _tmp_1;
						_tmp_1 = _cursor.getInt(_cursorIndexOfNotifyWhenReady);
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
					_statement.r();
				}
			}
		}, continuation);
	}
}
