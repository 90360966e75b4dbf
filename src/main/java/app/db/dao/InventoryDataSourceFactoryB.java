/*
 * Paging factory whose create() returns a fresh InventoryItemListMapper for the stored query on
 * every call; it passes itself so the mapper can reach the DAO's converters, and names the
 * inventory table for invalidation.
 */
package app.db.dao;

import androidx.paging.DataSource;
import androidx.room.RoomSQLiteQuery;

import com.taldarel.ejuicemasterdiy.db.entities.InventoryItem;

public class InventoryDataSourceFactoryB extends DataSource.Factory<Integer, InventoryItem> {
    public final RoomSQLiteQuery statement;

    public final InventoryDaoImpl database;

    public InventoryDataSourceFactoryB(InventoryDaoImpl database, RoomSQLiteQuery statement) {
        this.database = database;
        this.statement = statement;
    }

    @Override
    public DataSource create() {
        return new InventoryItemListMapper(InventoryDataSourceFactoryB.this, database.database, statement, false,
                "inventory");
    }
}
