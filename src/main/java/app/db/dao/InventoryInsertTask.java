/*
 * Inserts one inventory item through the DAO's insertionAdapter in a transaction and returns the
 * new row id.
 */
package app.db.dao;

import com.taldarel.ejuicemasterdiy.db.entities.InventoryItem;

public class InventoryInsertTask implements java.util.concurrent.Callable<java.lang.Long> {
  public final InventoryDaoImpl dao;

  public final InventoryItem item;

  public InventoryInsertTask(InventoryDaoImpl this$0, InventoryItem _item) {
    super();
    dao = this$0;
    item = _item;
  }

  @Override
  public java.lang.Long call() {
    dao.database.beginTransaction();
    try {
      long _result = dao.insertionAdapter.insertAndReturnId(item);
      // If the insert throws, this is skipped and endTransaction rolls the transaction back.
      dao.database.setTransactionSuccessful();
      return _result;
    } finally {
      dao.database.endTransaction();
    }
  }
}
