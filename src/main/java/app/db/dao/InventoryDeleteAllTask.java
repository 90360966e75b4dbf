package app.db.dao;

import kotlin.Unit;

import java.util.List;

/**
 * Passes the item list to the update adapter's handleMultiple method inside one transaction.
 */
public class InventoryDeleteAllTask implements java.util.concurrent.Callable<Unit> {
  public final InventoryDaoImpl dao;

  public final List items;

  public InventoryDeleteAllTask(InventoryDaoImpl this$0, List _items) {
    super();
    dao = this$0;
    items = _items;
  }

  @Override
  public Unit call() {
    dao.database.beginTransaction();
    try {
      dao.updateAdapter.handleMultiple(items);
      dao.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      dao.database.endTransaction();
    }
  }
}
