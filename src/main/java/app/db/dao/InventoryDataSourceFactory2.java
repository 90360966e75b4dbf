package app.db.dao;

import com.taldarel.ejuicemasterdiy.db.entities.InventoryItem;

/**
 * Builds paged inventory sources that all reuse the same query statement.
 */
public class InventoryDataSourceFactory2 extends k.s.e.a<Integer, InventoryItem> {
	public final AppDatabase dao;
	public final k.u.r_2 statement;

	public InventoryDataSourceFactory2(AppDatabase dao,k.u.r_2 statement) {
		this.dao = dao;
		this.statement = statement;
	}

	@Override
	public k.s.e<Integer, InventoryItem> a() {
		// Each call makes a fresh source watching the "inventory" table, outside a transaction.
		return new InventoryDataSource(this,dao.database, statement, false, "inventory");
	}
}
