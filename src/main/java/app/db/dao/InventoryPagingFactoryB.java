package app.db.dao;

import com.taldarel.ejuicemasterdiy.db.entities.InventoryItem;

/**
 * Paging factory that builds InventoryPagingSourceA over the inventory query.
 */
public class InventoryPagingFactoryB extends k.s.e.a<Integer, InventoryItem> {
	
	public final k.u.r_2 query;
	public final AppDatabase database;
	
	public InventoryPagingFactoryB(AppDatabase database, k.u.r_2 query) {
		this.database = database;
		this.query = query;
	}
	
	@Override
	public k.s.e a() {
		// Each call makes a new source; sources are not shared or reused.
		return new InventoryPagingSourceA(this, database.database, query, false, "inventory");
	}
}
