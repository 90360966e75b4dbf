package app.db.dao;

import com.taldarel.ejuicemasterdiy.db.entities.InventoryItem;

/**
 * Paging factory that builds InventoryPagingSourceB over the inventory query.
 */
public class InventoryPagingFactoryC extends k.s.e.a<Integer, InventoryItem> {
	
	public final k.u.r_2 query;
	public final AppDatabase database;
	
	public InventoryPagingFactoryC(AppDatabase database, k.u.r_2 query) {
		this.database = database;
		this.query = query;
	}
	
	@Override
	public k.s.e a() {
		// "inventory" is the table whose changes make the source invalid.
		return new InventoryPagingSourceB(this, database.database, query, false, "inventory");
	}
}
