/*
 * Room paging source that reads inventory rows page by page with LIMIT and OFFSET and turns each
 * cursor row into an InventoryItem. The base class runs the query and passes each page's cursor to
 * convertRows; this class adds only the row mapping. It reads the DAO's converters through the
 * factory it was given, so it depends on that factory staying valid.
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
import java.util.Objects;

public class InventoryItemLiveData extends LimitOffsetDataSource<InventoryItem> {
    public final InventoryItemFactory factory;

    public InventoryItemLiveData(
            InventoryItemFactory paramInventoryDaoImpl,
            RoomDatabase db,
            RoomSQLiteQuery query,
            boolean inTransaction,
            String... tableNames) {
        super(db, query, inTransaction, tableNames);
        this.factory = paramInventoryDaoImpl;
    }

    @Override
    public List<InventoryItem> convertRows(Cursor cursor) {
        Cursor _cursor = cursor;
        // Each column index is looked up once before the loop; getColumnIndexOrThrow throws
        // IllegalArgumentException if the query's result set lacks one of these columns.
        int __cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        int __cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        int __cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
        int __cursorIndexOfAmountMl = CursorUtil.getColumnIndexOrThrow(_cursor, "amountMl");
        int __cursorIndexOfAddedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "addedDate");
        int __cursorIndexOfLastUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedDate");
        // Sizing the list by getCount avoids regrowing it; a page with no rows gives an empty
        // list.
        ArrayList<InventoryItem> items = new ArrayList<>(_cursor.getCount());

        while (_cursor.moveToNext()) {
            long id = _cursor.getLong(__cursorIndexOfId);
            String name = _cursor.getString(__cursorIndexOfName);
            String brand = _cursor.getString(__cursorIndexOfBrand);
            int amountMl = _cursor.getInt(__cursorIndexOfAmountMl);
            long addedDateMillis = _cursor.getLong(__cursorIndexOfAddedDate);
            // Here the converter object only has to be non-null; the conversion itself is inline:
            // the stored epoch milliseconds, say 1000, become a Date 1000 ms after 1970-01-01 UTC.
            Objects.requireNonNull(this.factory.database.converters);
            Date addedDate = new Date(addedDateMillis);
            long lastUpdatedDateMillis = _cursor.getLong(__cursorIndexOfLastUpdatedDate);
            Objects.requireNonNull(this.factory.database.converters);
            Date lastUpdatedDate = new Date(lastUpdatedDateMillis);
            items.add(new InventoryItem(id, name, brand, amountMl, addedDate, lastUpdatedDate));
        }

        return items;
    }
}
