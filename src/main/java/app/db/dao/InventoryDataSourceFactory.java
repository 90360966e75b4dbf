/*
 * Paging factory whose create() builds a new InventoryRowMapper over the owning DAO's Room
 * database each time it is called, reusing the one stored query and passing the inventory table
 * name.
 */
package app.db.dao;

import androidx.paging.DataSource;
import androidx.room.RoomSQLiteQuery;

import com.taldarel.ejuicemasterdiy.db.entities.InventoryItem;

public class InventoryDataSourceFactory extends DataSource.Factory<Integer, InventoryItem> {
    public final RoomSQLiteQuery statement;

    public final InventoryDaoImpl database;

    public InventoryDataSourceFactory(InventoryDaoImpl database, RoomSQLiteQuery statement) {
        this.database = database;
        this.statement = statement;
    }

    @Override
    public DataSource create() {
        return new InventoryRowMapper(this, database.database, statement, false,
                "inventory");
    }
}
