/*
 * Passes one inventory item to the InventoryDaoImpl's updateAdapter.handle inside a transaction,
 * returning Unit.
 */
package app.db.dao;

import kotlin.Unit;

import com.taldarel.ejuicemasterdiy.db.entities.InventoryItem;

public class InventoryDeleteTask implements java.util.concurrent.Callable<Unit> {
  public final InventoryDaoImpl dao;

  public final InventoryItem item;

  public InventoryDeleteTask(InventoryDaoImpl this$0, InventoryItem _item) {
    super();
    dao = this$0;
    item = _item;
  }

  @Override
  public Unit call() {
    dao.database.beginTransaction();
    try {
      dao.updateAdapter.handle(item);
      // Marked successful only after handle returns; otherwise endTransaction rolls the change
      // back.
      dao.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      dao.database.endTransaction();
    }
  }
}
