package app.db.dao;

import com.taldarel.ejuicemasterdiy.db.entities.InventoryItem;

/**
 * Paging factory for inventory rows; each call to a() builds a new source over the same query.
 */
public class InventoryPagingFactoryA extends k.s.e.a<Integer, InventoryItem> {
	
	public final k.u.r_2 query;
	public final AppDatabase database;
	
	public InventoryPagingFactoryA(AppDatabase database, k.u.r_2 query) {
		this.database = database;
		this.query = query;
	}
	
	@Override
	public k.s.e a() {
		// The "inventory" table name lets the source be invalidated when that table changes.
		return new InventoryItemLiveDataAlt(this, database.database, query, false, "inventory");
	}
}
