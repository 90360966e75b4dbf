/*
 * Reads and writes shopping_list_item rows for Room, converting each ShoppingListItem's date to a
 * long timestamp and its ticked flag to 0 or 1 on the way in. Query methods acquire a
 * RoomSQLiteQuery and pass it, with this object, to a Callable run by CoroutinesRoom.execute;
 * write methods pass true so the work runs in a transaction. The insert and update adapters and
 * the three delete statements are built once in the constructor. Helper Callables such as
 * ShoppingListClearCall and ShoppingListDeleteByNameCall reach them through the public fields.
 */
package app.db.dao;

import java.util.List;
import androidx.room.RoomSQLiteQuery;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import com.taldarel.ejuicemasterdiy.db.entities.ShoppingListItem;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ShoppingListDaoImpl implements ShoppingListDao {
    public final RoomDatabase database;

    public final EntityInsertionAdapter<ShoppingListItem> insertAdapter;

    /**
     * One converter instance serves both the insert and the update adapter, so each writes
     * addedDate the same way.
     */
    public final RecipeConverters dateConverter = new RecipeConverters();

    /**
     * Updates the row whose id equals the item's id and rewrites every column. An item with no
     * matching row changes nothing and raises no error.
     */
    public final EntityDeletionOrUpdateAdapter<ShoppingListItem> updateAdapter;

    /**
     * == is SQLite equality, so only rows with exactly that name and brand are deleted, and a null
     * argument matches nothing.
     */
    public final SharedSQLiteStatement deleteByNameBrandStatement;

    /**
     * Ticked is written as 0 or 1, so != 0 removes the ticked items.
     */
    public final SharedSQLiteStatement clearTickedStatement;

    /**
     * Has no WHERE clause, so it removes every shopping list row.
     */
    public final SharedSQLiteStatement clearAllStatement;

    /**
     * Builds the adapters and statements once, so every later call on this dao reuses them.
     */
    public ShoppingListDaoImpl(RoomDatabase _database) {
        this.database = _database;
        this.insertAdapter = new EntityInsertionAdapter(_database) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `shopping_list_item` (`id`,`name`,`brand`,`notes`,`amount`,`uom`,`addedDate`,`ticked`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                ShoppingListItem value = (ShoppingListItem) entity;
                // The id is bound into nullif(?, 0). An item with id 0 gets a fresh AUTOINCREMENT
                // id from SQLite, while a non-zero id that already exists makes the OR ABORT
                // insert fail.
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
                if (value.getNotes() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getNotes());
                }
                statement.bindLong(5, value.getAmount());
                if (value.getUom() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getUom());
                }
                long _tmp;
                // The date is stored as a long timestamp produced by RecipeConverters.
                _tmp = dateConverter.dateToTimestamp(value.getDate());
                statement.bindLong(7, _tmp);
                long _tmp_1;
                // Booleans become 1 or 0, the values that the ticked ordering queries and
                // clearTickedStatement rely on.
                _tmp_1 = (long) (value.getTicked() ? 1 : 0);
                statement.bindLong(8, _tmp_1);
            }
        };
        new AtomicBoolean(false);
        this.updateAdapter = new EntityDeletionOrUpdateAdapter(_database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `shopping_list_item` SET `id` = ?,`name` = ?,`brand` = ?,`notes` = ?,`amount` = ?,`uom` = ?,`addedDate` = ?,`ticked` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                ShoppingListItem value = (ShoppingListItem) entity;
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
                if (value.getNotes() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getNotes());
                }
                statement.bindLong(5, value.getAmount());
                if (value.getUom() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getUom());
                }
                long _tmp;
                _tmp = dateConverter.dateToTimestamp(value.getDate());
                statement.bindLong(7, _tmp);
                long _tmp_1;
                _tmp_1 = (long) (value.getTicked() ? 1 : 0);
                statement.bindLong(8, _tmp_1);
                // Parameter 9 is the WHERE id and is bound to the same id as parameter 1, so the
                // row keeps its id; an item with id 5 updates only row 5.
                statement.bindLong(9, value.getId());
            }
        };
        this.deleteByNameBrandStatement = new SharedSQLiteStatement(_database) {
            @Override
            public String createQuery() {
                String query = "DELETE FROM shopping_list_item WHERE name == ? AND brand == ?";
                return query;
            }
        };
        this.clearTickedStatement = new SharedSQLiteStatement(_database) {
            @Override
            public String createQuery() {
                String query = "DELETE FROM shopping_list_item WHERE ticked != 0";
                return query;
            }
        };
        this.clearAllStatement = new SharedSQLiteStatement(_database) {
            @Override
            public String createQuery() {
                String query = "DELETE FROM shopping_list_item";
                return query;
            }
        };
    }

    /**
     * Runs inside a transaction. Without the setTransactionSuccessful() call, endTransaction() would end the transaction without
     * committing.
     */
    public Object updateItem(final ShoppingListItem item, Continuation<? super Unit> $completion) {
         // The true flag asks CoroutinesRoom to run this Callable as a write inside a transaction.
         return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                database.beginTransaction();
                try {
                    // handle returns the number of updated rows, which is discarded here, so the
                    // caller cannot tell whether a row matched.
                    updateAdapter.handle(item);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object queryShoppingListItems(final Continuation<? super List<ShoppingListItem>> continuation) {
      // Orders alphabetically by name, and ShoppingListLoader maps the rows.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM shopping_list_item ORDER BY name", 0);
      return CoroutinesRoom.execute(database, false, new ShoppingListLoader(this, _statement), continuation);
    }

    @Override
    public Object queryShoppingList(final Continuation<? super List<ShoppingListItem>> continuation) {
      // addedDate holds the converter's long timestamps, so DESC lists the newest item first.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM shopping_list_item ORDER BY addedDate DESC", 0);
      return CoroutinesRoom.execute(database, false, new ShoppingListLoaderB(this, _statement), continuation);
    }

    @Override
    public Object queryShoppingListTickedFirst(final Continuation<? super List<ShoppingListItem>> continuation) {
      // ticked DESC puts ticked rows (1) ahead of unticked ones (0), with each group sorted by
      // name: apple ticked, milk ticked, then bread unticked.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM shopping_list_item ORDER BY ticked DESC, name", 0);
      return CoroutinesRoom.execute(database, false, new QueryShoppingListCallable(this, _statement), continuation);
    }

    @Override
    public Object queryShoppingListTickedLast(final Continuation<? super List<ShoppingListItem>> continuation) {
      // ASC reverses the groups, so unticked items come first and ticked ones after, each group
      // still by name.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM shopping_list_item ORDER BY ticked ASC, name", 0);
      return CoroutinesRoom.execute(database, false, new QueryShoppingListItemsCallable(this, _statement), continuation);
    }

    @Override
    public Object insertItem(final ShoppingListItem item, final Continuation<? super Long> continuation) {
      return CoroutinesRoom.execute(database, true, new InsertShoppingItemCallable(this, item), continuation);
    }

    @Override
    public Object insertAll(final List<ShoppingListItem> items, final Continuation<? super List<Long>> continuation) {
      return CoroutinesRoom.execute(database, true, new InsertShoppingItemsCallable(this, items), continuation);
    }

    @Override
    public Object deleteByName(final String name, final String brand, final Continuation<? super Unit> continuation) {
      // Performs an exact-match delete through deleteByNameBrandStatement, carried out by
      // ShoppingListDeleteByNameCall.
      return CoroutinesRoom.execute(database, true, new ShoppingListDeleteByNameCall(this, name, brand), continuation);
    }

    @Override
    public Object deleteTickedItems(final Continuation<? super Unit> continuation) {
      // Removes only rows with ticked set, via ShoppingListClearCall.
      return CoroutinesRoom.execute(database, true, new ShoppingListClearCall(this), continuation);
    }

    @Override
    public Object deleteAll(final Continuation<? super Unit> continuation) {
      // deleteAll and clearAll build the same ExecuteUpdateTask, so the two methods do the same
      // work.
      return CoroutinesRoom.execute(database, true, new ExecuteUpdateTask(this), continuation);
    }

    @Override
    public Object clearAll(final Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(database, true, new ExecuteUpdateTask(this), continuation);
    }
}
