/*
 * Builds a new InventoryDataSource on each create call. All of them share the dao's database and
 * the single query passed in, load pages outside a transaction and watch the inventory table.
 */
package app.db.dao;

import androidx.paging.DataSource;
import androidx.room.RoomSQLiteQuery;

import com.taldarel.ejuicemasterdiy.db.entities.InventoryItem;

public class InventoryDataSourceFactory2 extends DataSource.Factory<Integer, InventoryItem> {
	public final InventoryDaoImpl dao;
	public final RoomSQLiteQuery statement;

	public InventoryDataSourceFactory2(InventoryDaoImpl dao,RoomSQLiteQuery statement) {
		this.dao = dao;
		this.statement = statement;
	}

	@Override
	public DataSource<Integer, InventoryItem> create() {
		return new InventoryDataSource(this,dao.database, statement, false, "inventory");
	}
}
