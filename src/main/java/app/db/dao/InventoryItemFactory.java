/*
 * Paging factory whose create method builds a new InventoryItemLiveData on each call, reusing one
 * RoomSQLiteQuery and the DAO's database.
 */
package app.db.dao;

import androidx.paging.DataSource;
import androidx.room.RoomSQLiteQuery;

import com.taldarel.ejuicemasterdiy.db.entities.InventoryItem;

public class InventoryItemFactory extends DataSource.Factory<Integer, InventoryItem> {
    public final RoomSQLiteQuery query;
    public final InventoryDaoImpl database;

    @Override
    public DataSource create() {
        // The source watches the "inventory" table, so a write there invalidates it and paging
        // asks this factory for a new one.
        InventoryItemLiveData dataSource = new InventoryItemLiveData(
                this,
                database.database,
                query,
                false,
                "inventory");
        return dataSource;
    }

    public InventoryItemFactory(
            InventoryDaoImpl ej_database,
            RoomSQLiteQuery query) {
        super();
        this.database = ej_database;
        this.query = query;
    }
}
