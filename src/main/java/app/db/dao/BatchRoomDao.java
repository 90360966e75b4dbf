/*
 * Room implementation of BatchDao for the batch table. The constructor builds reusable insert,
 * update and delete adapters and a shared delete-all statement, all on one database. Writes store
 * the recipe as JSON, the creation date as a long and the flags as 1 or 0, and reads reverse this
 * through converters. The blocking methods run small Callable classes on the caller's thread,
 * while getAllBatches and deleteAll suspend through CoroutinesRoom.
 */
package app.db.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.google.gson.Gson;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import android.database.Cursor;

import com.taldarel.ejuicemasterdiy.db.entities.EJuiceBatch;
import com.taldarel.ejuicemasterdiy.db.entities.EJuiceRecipe;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public final class BatchRoomDao implements BatchDao {
	
	/**
	 * Shared by the adapters and by BatchLoader, which reaches it through this public field to
	 * decode recipes.
	 */
	public final RecipeConverters converters = new RecipeConverters();
	
	public final RoomDatabase database;
	
	public final EntityInsertionAdapter<EJuiceBatch> insertBatchAdapter;
	
	public final EntityDeletionOrUpdateAdapter<EJuiceBatch> deleteBatchAdapter;
	
	public final EntityDeletionOrUpdateAdapter<EJuiceBatch> updateBatchAdapter;
	
	public final SharedSQLiteStatement deleteAllStatement;
	
	public BatchRoomDao(final RoomDatabase _database) {
		this.database = _database;
		this.insertBatchAdapter = new EntityInsertionAdapter<EJuiceBatch>(_database) {
			@Override
			public String createQuery() {
				// nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new rowid. A batch
				// with id 0 gets the next free id. A batch with id 7 is stored as 7, and if row 7
				// already exists, OR ABORT makes the insert throw.
				return "INSERT OR ABORT INTO `batch` (`id`,`recipe`,`creation_date`,`notify_when_ready`,`notification_done`) VALUES (nullif(?, 0),?,?,?,?)";
			}
			
			@Override
			public void bind(final SupportSQLiteStatement statement,
						  final EJuiceBatch entity) {
				statement.bindLong(1, entity.getId());
				// Converto il recipe in Json
				final String _tmp = new Gson().toJson(entity.getRecipe());
				// Reads decode this column with converters.jsonToRecipe, so what Gson writes here
				// must stay in the shape that method parses.
				statement.bindString(2, _tmp);
				// Converto la data di creazione in un Long (valore) da salvare nel db
				final long _tmp_1 = converters.dateToTimestamp(entity.getCreationDate());
				// Readers rebuild the date with new Date(long), so the stored value must be epoch
				// milliseconds.
				statement.bindLong(3, _tmp_1);
				final int _tmp_2;
				// Booleans are stored as 1 or 0, and readers treat any nonzero value as true.
				_tmp_2 = entity.getNotifyWhenReady() ? 1 : 0;
				statement.bindLong(4, _tmp_2);
				final int _tmp_3;
				_tmp_3 = entity.getNotificationDone() ? 1 : 0;
				statement.bindLong(5, _tmp_3);
			}
		};
		
		this.deleteBatchAdapter = new EntityDeletionOrUpdateAdapter<EJuiceBatch>(_database) {
			@Override
			public String createQuery() {
				return "DELETE FROM `batch` WHERE `id` = ?";
			}
			
			@Override
			public void bind(final SupportSQLiteStatement statement,
						  final EJuiceBatch entity) {
				// Only the id is bound, so the row is matched by id alone and the entity's other
				// fields are ignored.
				statement.bindLong(1, entity.getId());
			}
		};
		
		this.updateBatchAdapter = new EntityDeletionOrUpdateAdapter<EJuiceBatch>(_database) {
			@Override
			public String createQuery() {
				return "UPDATE OR ABORT `batch` SET `id` = ?,`recipe` = ?,`creation_date` = ?,`notify_when_ready` = ?,`notification_done` = ? WHERE `id` = ?";
			}
			
			@Override
			public void bind(final SupportSQLiteStatement statement,
						  final EJuiceBatch entity) {
				statement.bindLong(1, entity.getId());
				final String _tmp = new Gson().toJson(entity.getRecipe());
				statement.bindString(2, _tmp);
				final long _tmp_1 = converters.dateToTimestamp(entity.getCreationDate());
				statement.bindLong(3, _tmp_1);
				final int _tmp_2;
				_tmp_2 = entity.getNotifyWhenReady() ? 1 : 0;
				statement.bindLong(4, _tmp_2);
				final int _tmp_3;
				_tmp_3 = entity.getNotificationDone() ? 1 : 0;
				statement.bindLong(5, _tmp_3);
				// The id is bound twice: slot 1 rewrites the id column and slot 6 selects the row.
				// Both carry the same value, so the row keeps its id.
				statement.bindLong(6, entity.getId());
			}
		};
		
		// Lets callers reuse one prepared statement through acquire and release instead of
		// compiling it on every call.
		this.deleteAllStatement = new SharedSQLiteStatement(_database) {
			@Override
			public String createQuery() {
				final String _query = "DELETE FROM batch";
				return _query;
			}
		};
	}
	
	/**
	 * Suspend counterpart of loadAll that names and aliases each column and returns the newest
	 * batches first. CoroutinesRoom.execute runs the callable and resumes the continuation with
	 * its list; false means no transaction wraps the read.
	 */
	public Object getAllBatches(final Continuation<? super List<EJuiceBatch>> continuation) {
		final String _sql = "SELECT `batch`.`id` AS `id`, `batch`.`recipe` AS `recipe`, `batch`.`creation_date` AS `creation_date`, `batch`.`notify_when_ready` AS `notify_when_ready`, `batch`.`notification_done` AS `notification_done` FROM batch ORDER BY creation_date DESC";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
		return CoroutinesRoom.execute(this.database, false, new Callable<List<EJuiceBatch>>() {
			@Override
			public List<EJuiceBatch> call() {
				final Cursor _cursor = DBUtil.query(database, _statement, false, null);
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
					// The statement is released after the cursor closes, so each getAllBatches
					// call acquires and frees its own query.
					_statement.release();
				}
			}
		}, continuation);
	}

	@Override
	public List<EJuiceBatch> loadAll() {
		// Runs on the caller's thread, and the query is handed to BatchLoader, which releases it
		// only on finalization.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM batch ORDER BY creation_date DESC", 0);
		return new BatchLoader(this, _statement).call();
	}

	@Override
	public long insert(final EJuiceBatch batch) {
		return new InsertBatchCallable(this, batch).call();
	}

	@Override
	public List<Long> insertAll(final List<EJuiceBatch> batches) {
		return new InsertBatchesCallable(this, batches).call();
	}

	@Override
	public void update(final EJuiceBatch batch) {
		new BatchUpdateCall(this, batch).call();
	}

	@Override
	public void delete(final EJuiceBatch batch) {
		new BatchDeleteCall(this, batch).call();
	}

	/**
	 * Deletes every batch off the main thread, like the other DAOs' deleteAll (a suspend call).
	 */
	@Override
	public Object deleteAll(final Continuation<? super Unit> continuation) {
		// true runs the callable inside a Room transaction. The returned Object is either the
		// result or the suspension marker, as Kotlin suspend functions return when called from
		// Java.
		return CoroutinesRoom.execute(this.database, true, new InventoryClearCall(this), continuation);
	}
}
