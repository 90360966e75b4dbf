package app.db.dao;

import androidx.paging.DataSource;
import androidx.room.RoomSQLiteQuery;

import com.taldarel.ejuicemasterdiy.db.entities.InventoryItem;

/**
 * Paging factory for inventory rows; each call to create() builds a new source over the same query.
 */
public class InventoryPagingFactoryA extends DataSource.Factory<Integer, InventoryItem> {
	
	public final RoomSQLiteQuery query;
	public final InventoryDaoImpl database;
	
	public InventoryPagingFactoryA(InventoryDaoImpl database, RoomSQLiteQuery query) {
		this.database = database;
		this.query = query;
	}
	
	@Override
	public DataSource create() {
		// The "inventory" table name lets the source be invalidated when that table changes.
		return new InventoryItemLiveDataAlt(this, database.database, query, false, "inventory");
	}
}
