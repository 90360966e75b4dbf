package app.db.dao;

import android.database.Cursor;

import com.taldarel.ejuicemasterdiy.db.entities.InventoryItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * Maps each page of cursor rows from the inventory table into InventoryItem objects; the base
 * class re-queries when the listed tables change.
 */
public class InventoryItemLiveData extends k.u.y.a<InventoryItem> {
    public final InventoryItemFactory factory;

    public InventoryItemLiveData(
            InventoryItemFactory paramInventoryDaoImpl,
            k.u.j_2 db,
            k.u.r_2 query,
            boolean inTransaction,
            String... tableNames) {
        super(db, query, inTransaction, tableNames);
        this.factory = paramInventoryDaoImpl;
    }

    @Override
    public List<InventoryItem> i(Cursor cursor) {
        Cursor _cursor = cursor;
        // Column indexes are resolved once per page, so the query must return all six named
        // columns.
        int __cursorIndexOfId = k.o.i0.a.j(_cursor, "id");
        int __cursorIndexOfName = k.o.i0.a.j(_cursor, "name");
        int __cursorIndexOfBrand = k.o.i0.a.j(_cursor, "brand");
        int __cursorIndexOfAmountMl = k.o.i0.a.j(_cursor, "amountMl");
        int __cursorIndexOfAddedDate = k.o.i0.a.j(_cursor, "addedDate");
        int __cursorIndexOfLastUpdatedDate = k.o.i0.a.j(_cursor, "lastUpdatedDate");
        // Presizing to the row count avoids regrowth; an empty cursor yields an empty list.
        ArrayList<InventoryItem> items = new ArrayList<>(_cursor.getCount());

        while (_cursor.moveToNext()) {
            long id = _cursor.getLong(__cursorIndexOfId);
            String name = _cursor.getString(__cursorIndexOfName);
            String brand = _cursor.getString(__cursorIndexOfBrand);
            int amountMl = _cursor.getInt(__cursorIndexOfAmountMl);
            long addedDateMillis = _cursor.getLong(__cursorIndexOfAddedDate);
            // Only checks the converter exists; the millisecond value is wrapped directly in a
            // Date.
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
