package app.db.dao;

import com.taldarel.ejuicemasterdiy.db.entities.InventoryItem;

/**
 * Factory for paged inventory sources that map rows through InventoryItemListMapper.
 */
public class InventoryDataSourceFactoryB extends k.s.e.a<Integer, InventoryItem> {
    public final k.u.r_2 statement;

    public final AppDatabase database;

    public InventoryDataSourceFactoryB(AppDatabase database, k.u.r_2 statement) {
        this.database = database;
        this.statement = statement;
    }

    @Override
    public k.s.e a() {
        return new InventoryItemListMapper(InventoryDataSourceFactoryB.this, database.database, statement, false,
                "inventory");
    }
}
