/*
 * Turns pages of inventory rows into InventoryItem objects for a limit/offset paging source built
 * over one Room query. The paging base class runs the query for each page and hands the cursor to
 * convertRows, which resolves column positions by name and then builds one item per row. The
 * factory reference gives the mapper a path to the DAO that owns the converters object.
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

public class InventoryItemListMapper extends LimitOffsetDataSource<InventoryItem> {
    public final InventoryDataSourceFactoryB factory;

    public InventoryItemListMapper(InventoryDataSourceFactoryB factory, RoomDatabase database, RoomSQLiteQuery statement,
                            boolean inTransaction, String... tableNames) {
        // The table names passed up tell the base class which tables' changes make this source
        // invalid.
        super(database, statement, inTransaction, tableNames);
        this.factory = factory;
    }

    @Override
    public List<InventoryItem> convertRows(Cursor cursor) {
        // Column positions are looked up once per page, and a missing column throws
        // IllegalArgumentException before any row is read.
        final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
        final int brandIndex = CursorUtil.getColumnIndexOrThrow(cursor, "brand");
        final int amountMlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "amountMl");
        final int addedDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "addedDate");
        final int lastUpdatedDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdatedDate");
        // Capacity is the page's row count; an empty page returns an empty list.
        final List<InventoryItem> items = new ArrayList<InventoryItem>(cursor.getCount());
        while(cursor.moveToNext()) {
            final long id;
            id = cursor.getLong(idIndex);
            final String name;
            name = cursor.getString(nameIndex);
            final String brand;
            brand = cursor.getString(brandIndex);
            final int amountMl;
            amountMl = cursor.getInt(amountMlIndex);
            // dates are stored as millisecond timestamps
            final Date addedDate;
            final long addedTimestamp;
            addedTimestamp = cursor.getLong(addedDateIndex);
            // Throws NullPointerException if the DAO has no converters object; the Date itself is
            // built straight from the raw long.
            Objects.requireNonNull(factory.database.converters);
            // A stored 86400000 becomes a Date one day after the epoch.
            addedDate = new Date(addedTimestamp);
            final Date lastUpdatedDate;
            final long lastUpdatedTimestamp;
            lastUpdatedTimestamp = cursor.getLong(lastUpdatedDateIndex);
            Objects.requireNonNull(factory.database.converters);
            lastUpdatedDate = new Date(lastUpdatedTimestamp);
            final InventoryItem _item = new InventoryItem(id,name,brand,amountMl,addedDate,lastUpdatedDate);
            items.add(_item);
        }
        return items;
    }
}
