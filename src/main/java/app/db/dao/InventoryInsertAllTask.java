/*
 * Inserts a list of inventory items in one transaction and returns their row ids in list order.
 */
package app.db.dao;

import java.util.List;

public class InventoryInsertAllTask implements java.util.concurrent.Callable<java.util.List<Long>> {
  public final InventoryDaoImpl dao;

  public final List items;

  public InventoryInsertAllTask(InventoryDaoImpl this$0, List _items) {
    super();
    dao = this$0;
    items = _items;
  }

  @Override
  public java.util.List<Long> call() {
    dao.database.beginTransaction();
    try {
      List<Long> _result = dao.insertionAdapter.insertAndReturnIdsList(items);
      // One failing insert leaves this unmarked, so endTransaction undoes the whole batch.
      dao.database.setTransactionSuccessful();
      return _result;
    } finally {
      dao.database.endTransaction();
    }
  }
}
