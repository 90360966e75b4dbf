package app.db.dao;

import com.taldarel.ejuicemasterdiy.db.entities.InventoryItem;

import o.l_2;

/**
 * Passes a single inventory item to the update adapter inside a transaction.
 */
public class InventoryDeleteTask implements java.util.concurrent.Callable<l_2> {
  public final InventoryDaoImpl dao;

  public final InventoryItem item;

  public InventoryDeleteTask(InventoryDaoImpl this$0, InventoryItem _item) {
    super();
    dao = this$0;
    item = _item;
  }

  @Override
  public l_2 call() {
    dao.database.c();
    try {
      // Uses the adapter held in updateAdapter, whatever statement that adapter carries.
      dao.updateAdapter.e(item);
      dao.database.l();
      return l_2.a;
    } finally {
      dao.database.g();
    }
  }
}
