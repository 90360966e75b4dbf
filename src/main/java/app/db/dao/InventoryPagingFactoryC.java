/*
 * Builds a new InventoryPagingSourceB over the stored query each time paging asks for one. Each
 * source watches the inventory table, so a change there invalidates it and paging calls create()
 * again.
 */
package app.db.dao;

import androidx.paging.DataSource;
import androidx.room.RoomSQLiteQuery;

import com.taldarel.ejuicemasterdiy.db.entities.InventoryItem;

public class InventoryPagingFactoryC extends DataSource.Factory<Integer, InventoryItem> {
	
	public final RoomSQLiteQuery query;
	public final InventoryDaoImpl database;
	
	public InventoryPagingFactoryC(InventoryDaoImpl database, RoomSQLiteQuery query) {
		this.database = database;
		this.query = query;
	}
	
	@Override
	public DataSource create() {
		return new InventoryPagingSourceB(this, database.database, query, false, "inventory");
	}
}
