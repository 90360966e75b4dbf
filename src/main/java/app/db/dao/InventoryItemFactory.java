package app.db.dao;

import com.taldarel.ejuicemasterdiy.db.entities.InventoryItem;

/**
 * Builds a new data source per call, each bound to the same query and database.
 */
public class InventoryItemFactory extends k.s.e.a<Integer, InventoryItem> {
    public final k.u.r_2 query;
    public final AppDatabase database;

    @Override
    public k.s.e a() {
        // Passing "inventory" makes the data source invalidate when that table changes; outside a
        // transaction.
        InventoryItemLiveData dataSource = new InventoryItemLiveData(
                this,
                database.database,
                query,
                false,
                "inventory");
        return dataSource;
    }

    public InventoryItemFactory(
            AppDatabase ej_database,
            k.u.r_2 query) {
        super();
        this.database = ej_database;
        this.query = query;
    }
}
