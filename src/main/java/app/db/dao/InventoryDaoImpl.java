/*
 * Room data-access implementation for the inventory table. The constructor prepares every write
 * statement and adapter once. Each read method builds and binds a RoomSQLiteQuery per call, maps
 * the cursor, then releases the query. Each write method hands a task object to
 * CoroutinesRoom.execute, which runs it off the caller and resumes the given continuation with its
 * result. The task classes receive this object and reach into its public database, adapters and
 * statements, so those fields form the shared state between the dao and its tasks.
 */
package app.db.dao;

import java.util.List;
import kotlin.Unit;

import androidx.paging.DataSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.coroutines.Continuation;

import android.database.Cursor;

import com.taldarel.ejuicemasterdiy.db.entities.InventoryItem;

import java.util.Date;
import java.util.concurrent.Callable;

public final class InventoryDaoImpl implements InventoryDao {
    public final RoomDatabase database;
    public final SharedSQLiteStatement clearAdapter;
    public final SharedSQLiteStatement deleteAdapter;
    public final EntityInsertionAdapter<InventoryItem> insertionAdapter;
    /**
     * Turns Date values into the long timestamps bound by the insert and update adapters.
     */
    public final RecipeConverters converters = new RecipeConverters();
    public final EntityDeletionOrUpdateAdapter<InventoryItem> updateAdapter;

    /**
     * Binds the same text to both placeholders, so an item matches when its name or brand contains
     * the text as a substring. For example, "mint" matches the brand "Peppermint Co", and an empty
     * string matches every row whose name or brand is not NULL. Any % or _ in the text acts as a
     * LIKE wildcard. The query is not run here; each data source created from the returned factory
     * runs it page by page, ordered by name.
     */
    public DataSource.Factory<Integer, InventoryItem> searchInventory(String searchText) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `inventory`.`id` AS `id`, `inventory`.`name` AS `name`, `inventory`.`brand` AS `brand`, `inventory`.`amountMl` AS `amountMl`, `inventory`.`addedDate` AS `addedDate`, `inventory`.`lastUpdatedDate` AS `lastUpdatedDate` FROM inventory WHERE name LIKE '%' || ? || '%' OR brand LIKE '%' || ? || '%' ORDER BY name", 2);
        query.bindString(1, searchText);
        query.bindString(2, searchText);
        return new InventoryDataSourceFactory(query);
    }

    /**
     * Paging source factory for the inventory search query.
     */
    public class InventoryDataSourceFactory extends DataSource.Factory<Integer, InventoryItem> {
        /**
         * The same bound query object is handed to every data source this factory creates.
         */
        private final RoomSQLiteQuery query;

        InventoryDataSourceFactory(RoomSQLiteQuery query) {
            this.query = query;
        }

        @Override
        public DataSource create() {
            return new InventoryCursorMapper(this, InventoryDaoImpl.this.database, query, false, "inventory");
        }
    }

    /**
     * Looks up an item by exact name and brand, binding SQL NULL for a null argument. Because
     * name=NULL is never true in SQL, a null name or brand finds nothing. The item, or null, is
     * delivered through the continuation.
     */
    public Object findInventoryItem(String name, String brand, Continuation<? super InventoryItem> frag) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `inventory`.`id` AS `id`, `inventory`.`name` AS `name`, `inventory`.`brand` AS `brand`, `inventory`.`amountMl` AS `amountMl`, `inventory`.`addedDate` AS `addedDate`, `inventory`.`lastUpdatedDate` AS `lastUpdatedDate` FROM inventory WHERE name=? AND brand=?", 2);
        if (name == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, name);
        }
        if (brand == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, brand);
        }
        // false runs this read without wrapping it in a transaction.
        return CoroutinesRoom.execute(this.database, false, new Callable<InventoryItem>() {
            @Override
            public InventoryItem call() {
                Cursor cursor = DBUtil.query(InventoryDaoImpl.this.database, query, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "brand");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "amountMl");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "addedDate");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdatedDate");
                    InventoryItem inventoryItem2 = null;
                    // Only the first row is read: with several matches, the one returned depends
                    // on SQLite's row order, and with no match the result stays null.
                    if (cursor.moveToFirst()) {
                        inventoryItem2 = new InventoryItem(cursor.getLong(columnIndexOrThrow), cursor.getString(columnIndexOrThrow2), cursor.getString(columnIndexOrThrow3), cursor.getInt(columnIndexOrThrow4), new Date(cursor.getLong(columnIndexOrThrow5)), new Date(cursor.getLong(columnIndexOrThrow6)));
                    }
                    return inventoryItem2;
                } finally {
                    // The cursor is closed and the query returned to Room's pool even if mapping
                    // throws, so the query must not be reused after this.
                    cursor.close();
                    query.release();
                }
            }
        }, frag);
    }

    /**
     * Each adapter and shared statement keeps one compiled SQL statement for this database and
     * reuses it across calls.
     */
    public InventoryDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertionAdapter<InventoryItem>(roomDatabase) {
            public void bind(SupportSQLiteStatement statement, InventoryItem value) {
                // Binding id 0 lets nullif(?, 0) turn it into NULL, so SQLite assigns a new row
                // id. Any other id is inserted as given, and if it clashes with an existing row,
                // OR ABORT stops the insert.
                statement.bindLong(1, value.getId());
                if (value.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getName());
                }
                if (value.getBrand() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getBrand());
                }
                statement.bindLong(4, (long) value.getAmountMl());
                // Dates are bound as long timestamps, matching how the read paths rebuild them
                // with new Date(long).
                statement.bindLong(5, InventoryDaoImpl.this.converters.dateToTimestamp(value.getAddedDate()));
                statement.bindLong(6, InventoryDaoImpl.this.converters.dateToTimestamp(value.getLastUpdatedDate()));
            }

            public String createQuery() {
                return "INSERT OR ABORT INTO `inventory` (`id`,`name`,`brand`,`amountMl`,`addedDate`,`lastUpdatedDate`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<InventoryItem>(roomDatabase) {
            public void bind(SupportSQLiteStatement statement, InventoryItem value) {
                // Parameter 1 sets the id column and parameter 7 selects the row, both from the
                // same getId, so the primary key is rewritten with its current value.
                statement.bindLong(1, value.getId());
                if (value.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getName());
                }
                if (value.getBrand() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getBrand());
                }
                statement.bindLong(4, (long) value.getAmountMl());
                statement.bindLong(5, InventoryDaoImpl.this.converters.dateToTimestamp(value.getAddedDate()));
                statement.bindLong(6, InventoryDaoImpl.this.converters.dateToTimestamp(value.getLastUpdatedDate()));
                statement.bindLong(7, value.getId());
            }

            public String createQuery() {
                return "UPDATE OR ABORT `inventory` SET `id` = ?,`name` = ?,`brand` = ?,`amountMl` = ?,`addedDate` = ?,`lastUpdatedDate` = ? WHERE `id` = ?";
            }
        };
        // Its single placeholder, the id, is bound by whichever task acquires this statement.
        this.deleteAdapter = new SharedSQLiteStatement(roomDatabase) {
            public String createQuery() {
                return "DELETE FROM inventory WHERE id = ?";
            }
        };
        // Removes every inventory row and takes no parameters.
        this.clearAdapter = new SharedSQLiteStatement(roomDatabase) {
            public String createQuery() {
                return "DELETE FROM inventory";
            }
        };
    }

    @Override
    public Object getInventoryItemCount(final Continuation<? super Integer> continuation) {
        // COUNT(*) yields exactly one row, so the 0 fallback applies only if the cursor comes back
        // empty.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM inventory", 0);
        return CoroutinesRoom.execute(this.database, false, new Callable<Integer>() {
            @Override
            public Integer call() {
                Cursor cursor = DBUtil.query(InventoryDaoImpl.this.database, query, false, null);
                try {
                    return cursor.moveToFirst() ? cursor.getInt(0) : 0;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object insert(final InventoryItem item, final Continuation<? super Long> continuation) {
      // true runs the insert task inside a transaction; the continuation receives the task's Long
      // result.
      return CoroutinesRoom.execute(database, true, new InventoryInsertTask(this, item), continuation);
    }

    @Override
    public Object insertAll(final List<InventoryItem> items, final Continuation<? super List<Long>> continuation) {
      // Same as insert but for a list of items, run as one transactional task whose List of Long
      // goes to the continuation.
      return CoroutinesRoom.execute(database, true, new InventoryInsertAllTask(this, items), continuation);
    }

    @Override
    public Object update(final InventoryItem item, final Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(database, true, new InventoryDeleteTask(this, item), continuation);
    }

    @Override
    public Object update(final List<InventoryItem> items, final Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(database, true, new InventoryDeleteAllTask(this, items), continuation);
    }

    @Override
    public Object deleteById(final long id, final Continuation<? super Unit> continuation) {
      // Runs the id-based delete task inside a transaction.
      return CoroutinesRoom.execute(database, true, new DeleteByIdTask(this, id), continuation);
    }

    @Override
    public Object clearAll(final Continuation<? super Unit> continuation) {
      // Runs the clear task inside a transaction and resumes the continuation with Unit.
      return CoroutinesRoom.execute(database, true, new VoidStatementCall(this), continuation);
    }
}
