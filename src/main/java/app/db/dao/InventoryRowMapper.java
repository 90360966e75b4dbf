/*
 * Maps each page of a paged inventory query into InventoryItem objects, reading the same six
 * columns the inventory search selects. Being a LimitOffsetDataSource, it receives one cursor per
 * page from its base class and only converts rows.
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

public class InventoryRowMapper extends LimitOffsetDataSource<InventoryItem> {
    public final InventoryDataSourceFactory factory;

    @Override
    public List<InventoryItem> convertRows(Cursor cursorIn) {
        Cursor cursor = cursorIn;
        // Column positions are found by alias once per page; a query missing any of them makes
        // getColumnIndexOrThrow throw before any row is read.
        int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "name");
        int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "brand");
        int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "amountMl");
        int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "addedDate");
        int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdatedDate");
        // Capacity is the page's row count, so filling the list never resizes it.
        ArrayList<InventoryItem> arrayList = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            // Each stored timestamp is turned back into a Date from epoch milliseconds, so a NULL
            // timestamp column reads as 0 and becomes the epoch.
            arrayList.add(new InventoryItem(cursor.getLong(columnIndexOrThrow), cursor.getString(columnIndexOrThrow2), cursor.getString(columnIndexOrThrow3), cursor.getInt(columnIndexOrThrow4), new Date(cursor.getLong(columnIndexOrThrow5)), new Date(cursor.getLong(columnIndexOrThrow6))));
        }
        return arrayList;
    }

    /**
     * The factory reference is only kept; the base class takes the database, query, transaction
     * flag and the table names it watches for changes.
     */
    public InventoryRowMapper(InventoryDataSourceFactory inventoryItemSourceFactory, RoomDatabase database, RoomSQLiteQuery roomSQLiteQuery, boolean inTransaction, String... tableNames) {
        super(database, roomSQLiteQuery, inTransaction, tableNames);
        this.factory = inventoryItemSourceFactory;
    }
}
