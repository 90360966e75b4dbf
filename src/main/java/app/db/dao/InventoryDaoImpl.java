package app.db.dao;

import android.database.Cursor;

import com.taldarel.ejuicemasterdiy.db.entities.InventoryItem;

import java.util.Date;
import java.util.concurrent.Callable;

public final class InventoryDaoImpl implements InventoryDao {
    public final k.u.j_2 database;
    public final k.u.u clearAdapter;
    public final k.u.u deleteAdapter;
    public final k.u.e<InventoryItem> insertionAdapter;
    public final TypeConverters converters = new TypeConverters();
    public final k.u.d_2<InventoryItem> updateAdapter;

    /**
     * Builds a paged, name-ordered search that matches the text anywhere in the name or the brand.
     */
    public k.s.e.a<Integer, InventoryItem> searchInventory(String searchText) {
        final k.u.r_2 query = k.u.r_2.h("SELECT `inventory`.`id` AS `id`, `inventory`.`name` AS `name`, `inventory`.`brand` AS `brand`, `inventory`.`amountMl` AS `amountMl`, `inventory`.`addedDate` AS `addedDate`, `inventory`.`lastUpdatedDate` AS `lastUpdatedDate` FROM inventory WHERE name LIKE '%' || ? || '%' OR brand LIKE '%' || ? || '%' ORDER BY name", 2);
        // The same text is bound to both placeholders, one for the name match and one for the
        // brand match.
        query.o(1, searchText);
        query.o(2, searchText);
        return new InventoryDataSourceFactory(query);
    }

    /**
     * Paging source factory for the inventory search query.
     */
    public class InventoryDataSourceFactory extends k.s.e.a<Integer, InventoryItem> {
        private final k.u.r_2 query;

        /**
         * Holds the already-bound query so each new page source runs the same search.
         */
        InventoryDataSourceFactory(k.u.r_2 query) {
            this.query = query;
        }

        @Override
        public k.s.e a() {
            // Passing the inventory table name lets the page source be invalidated when that table
            // changes.
            return new InventoryCursorMapper(this, InventoryDaoImpl.this.database, query, false, "inventory");
        }
    }

    /**
     * Looks up one item by exact name and brand and returns null when no row matches.
     */
    public Object findInventoryItem(String name, String brand, o.n.d_2<? super InventoryItem> frag) {
        final k.u.r_2 query = k.u.r_2.h("SELECT `inventory`.`id` AS `id`, `inventory`.`name` AS `name`, `inventory`.`brand` AS `brand`, `inventory`.`amountMl` AS `amountMl`, `inventory`.`addedDate` AS `addedDate`, `inventory`.`lastUpdatedDate` AS `lastUpdatedDate` FROM inventory WHERE name=? AND brand=?", 2);
        // A null is bound as SQL NULL, and `name=NULL` is never true in SQL, so a null name or
        // brand finds no row.
        if (name == null) {
            query.m(1);
        } else {
            query.o(1, name);
        }
        if (brand == null) {
            query.m(2);
        } else {
            query.o(2, brand);
        }
        return k.u.b.a(this.database, false, new Callable<InventoryItem>() {
            @Override
            public InventoryItem call() {
                Cursor cursor = k.u.z.b.b(InventoryDaoImpl.this.database, query, false, null);
                try {
                    int columnIndexOrThrow = k.o.i0.a.j(cursor, "id");
                    int columnIndexOrThrow2 = k.o.i0.a.j(cursor, "name");
                    int columnIndexOrThrow3 = k.o.i0.a.j(cursor, "brand");
                    int columnIndexOrThrow4 = k.o.i0.a.j(cursor, "amountMl");
                    int columnIndexOrThrow5 = k.o.i0.a.j(cursor, "addedDate");
                    int columnIndexOrThrow6 = k.o.i0.a.j(cursor, "lastUpdatedDate");
                    InventoryItem inventoryItem2 = null;
                    // Only the first row is read; any later rows that share the same name and
                    // brand are ignored.
                    if (cursor.moveToFirst()) {
                        inventoryItem2 = new InventoryItem(cursor.getLong(columnIndexOrThrow), cursor.getString(columnIndexOrThrow2), cursor.getString(columnIndexOrThrow3), cursor.getInt(columnIndexOrThrow4), new Date(cursor.getLong(columnIndexOrThrow5)), new Date(cursor.getLong(columnIndexOrThrow6)));
                    }
                    return inventoryItem2;
                } finally {
                    cursor.close();
                    // The query is released in every case, so this lookup cannot be run a second
                    // time with the same bound query.
                    query.r();
                }
            }
        }, frag);
    }

    public InventoryDaoImpl(k.u.j_2 roomDatabase) {
        this.database = roomDatabase;
        // Statement binders map item fields to placeholders in the order the SQL text lists them.
        this.insertionAdapter = new k.u.e<InventoryItem>(roomDatabase) {
            public void d(k.w.a.f.f statement, InventoryItem value) {
                statement.e.bindLong(1, value.getId());
                if (value.getName() == null) {
                    statement.e.bindNull(2);
                } else {
                    statement.e.bindString(2, value.getName());
                }
                if (value.getBrand() == null) {
                    statement.e.bindNull(3);
                } else {
                    statement.e.bindString(3, value.getBrand());
                }
                // The ml amount is bound as a whole number, so any fractional part the getter
                // might carry would be lost.
                statement.e.bindLong(4, (long) value.getAmountMl());
                statement.e.bindLong(5, InventoryDaoImpl.this.converters.dateToTimestamp(value.getAddedDate()));
                statement.e.bindLong(6, InventoryDaoImpl.this.converters.dateToTimestamp(value.getLastUpdatedDate()));
            }

            public String b() {
                return "INSERT OR ABORT INTO `inventory` (`id`,`name`,`brand`,`amountMl`,`addedDate`,`lastUpdatedDate`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }
        };
        this.updateAdapter = new k.u.d_2<InventoryItem>(roomDatabase) {
            public void d(k.w.a.f.f statement, InventoryItem value) {
                statement.e.bindLong(1, value.getId());
                if (value.getName() == null) {
                    statement.e.bindNull(2);
                } else {
                    statement.e.bindString(2, value.getName());
                }
                if (value.getBrand() == null) {
                    statement.e.bindNull(3);
                } else {
                    statement.e.bindString(3, value.getBrand());
                }
                statement.e.bindLong(4, (long) value.getAmountMl());
                statement.e.bindLong(5, InventoryDaoImpl.this.converters.dateToTimestamp(value.getAddedDate()));
                statement.e.bindLong(6, InventoryDaoImpl.this.converters.dateToTimestamp(value.getLastUpdatedDate()));
                // The seventh placeholder is the WHERE id, so an item's own id picks the row it
                // overwrites.
                statement.e.bindLong(7, value.getId());
            }

            public String b() {
                return "UPDATE OR ABORT `inventory` SET `id` = ?,`name` = ?,`brand` = ?,`amountMl` = ?,`addedDate` = ?,`lastUpdatedDate` = ? WHERE `id` = ?";
            }
        };
        this.deleteAdapter = new k.u.u(roomDatabase) {
            public String b() {
                return "DELETE FROM inventory WHERE id = ?";
            }
        };
        this.clearAdapter = new k.u.u(roomDatabase) {
            public String b() {
                return "DELETE FROM inventory";
            }
        };
    }
}
