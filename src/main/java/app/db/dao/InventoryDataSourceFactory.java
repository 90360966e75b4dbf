package app.db.dao;

import com.taldarel.ejuicemasterdiy.db.entities.InventoryItem;

/**
 * Factory for paged data sources over the inventory table.
 */
public class InventoryDataSourceFactory extends k.s.e.a<Integer, InventoryItem> {
    public final k.u.r_2 statement;

    public final AppDatabase database;

    public InventoryDataSourceFactory(AppDatabase database, k.u.r_2 statement) {
        this.database = database;
        this.statement = statement;
    }

    @Override
    public k.s.e a() {
        return new InventoryRowMapper(this, database.database, statement, false,
                "inventory");
    }
}
