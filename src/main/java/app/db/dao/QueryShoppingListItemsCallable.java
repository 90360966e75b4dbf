/*
 * Runs the given query against the ShoppingListDaoImpl's database and maps each row to a
 * ShoppingListItem, giving a list in cursor order. It repeats QueryShoppingListCallable's mapping,
 * so both must change together if the table's columns change. The cursor is closed and the query
 * released in a finally block, so one instance serves one call.
 */
package app.db.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import com.taldarel.ejuicemasterdiy.db.entities.ShoppingListItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;
import java.util.concurrent.Callable;

public class QueryShoppingListItemsCallable implements Callable {
    public final ShoppingListDaoImpl dao;
    public final RoomSQLiteQuery query;

    public QueryShoppingListItemsCallable(ShoppingListDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public Object call() {
        // The cursor is used as returned, with no in-memory copy and no cancellation signal.
        Cursor cursor = DBUtil.query(dao.database, query, false, null);
        Cursor _cursor = cursor;

        ArrayList<ShoppingListItem> items;
        try {
            int __cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int __cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int __cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
            int __cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
            int __cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
            int __cursorIndexOfUom = CursorUtil.getColumnIndexOrThrow(_cursor, "uom");
            int __cursorIndexOfAddedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "addedDate");
            int __cursorIndexOfTicked = CursorUtil.getColumnIndexOrThrow(_cursor, "ticked");
            // A result with no rows gives an empty list; a missing column throws before any row is
            // read.
            items = new ArrayList<>(_cursor.getCount());

            while (_cursor.moveToNext()) {
                long id = _cursor.getLong(__cursorIndexOfId);
                String name = _cursor.getString(__cursorIndexOfName);
                String brand = _cursor.getString(__cursorIndexOfBrand);
                String notes = _cursor.getString(__cursorIndexOfNotes);
                int amount = _cursor.getInt(__cursorIndexOfAmount);
                String uom = _cursor.getString(__cursorIndexOfUom);
                long addedDateMillis = _cursor.getLong(__cursorIndexOfAddedDate);
                // The converter's presence is checked but it is not called; the stored
                // milliseconds, say 0, become the epoch Date directly.
                Objects.requireNonNull(dao.dateConverter);
                Date addedDate = new Date(addedDateMillis);
                // Any nonzero integer counts as ticked, so 1 maps to true and 0 to false.
                boolean ticked = _cursor.getInt(__cursorIndexOfTicked) != 0;
                ShoppingListItem _item = new
                        ShoppingListItem(id, name, brand, notes, amount, uom, addedDate, ticked);
                items.add(_item);
            }
        } finally {
            cursor.close();
            // Releasing hands the RoomSQLiteQuery back to Room's pool, which is why the task
            // cannot be called again.
            query.release();
        }

        return items;
    }
}
