package app.db.dao;

import android.database.Cursor;

import com.taldarel.ejuicemasterdiy.db.entities.InventoryItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Turns each page's cursor rows into inventory items for the item page source.
 */
public class InventoryRowMapper extends k.u.y.a<InventoryItem> {
    public final InventoryItemSourceFactory factory;

    @Override
    public List<InventoryItem> i(Cursor cursorIn) {
        Cursor cursor = cursorIn;
        int columnIndexOrThrow = k.o.i0.a.j(cursor, "id");
        int columnIndexOrThrow2 = k.o.i0.a.j(cursor, "name");
        int columnIndexOrThrow3 = k.o.i0.a.j(cursor, "brand");
        int columnIndexOrThrow4 = k.o.i0.a.j(cursor, "amountMl");
        int columnIndexOrThrow5 = k.o.i0.a.j(cursor, "addedDate");
        int columnIndexOrThrow6 = k.o.i0.a.j(cursor, "lastUpdatedDate");
        ArrayList<InventoryItem> arrayList = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            // Dates are rebuilt from the stored timestamps, and a NULL timestamp becomes a date of
            // 0.
            arrayList.add(new InventoryItem(cursor.getLong(columnIndexOrThrow), cursor.getString(columnIndexOrThrow2), cursor.getString(columnIndexOrThrow3), cursor.getInt(columnIndexOrThrow4), new Date(cursor.getLong(columnIndexOrThrow5)), new Date(cursor.getLong(columnIndexOrThrow6))));
        }
        return arrayList;
    }

    /**
     * The table names decide which writes invalidate the pages this mapper has produced.
     */
    public InventoryRowMapper(InventoryItemSourceFactory inventoryItemSourceFactory, k.u.j_2 database, k.u.r_2 roomSQLiteQuery, boolean inTransaction, String... tableNames) {
        super(database, roomSQLiteQuery, inTransaction, tableNames);
        this.factory = inventoryItemSourceFactory;
    }
}
