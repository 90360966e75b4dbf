package app.db.dao;

import java.util.List;

import o.l_2;

/**
 * Passes the item list to the update adapter's f method inside one transaction.
 */
public class InventoryDeleteAllTask implements java.util.concurrent.Callable<l_2> {
  public final InventoryDaoImpl dao;

  public final List items;

  public InventoryDeleteAllTask(InventoryDaoImpl this$0, List _items) {
    super();
    dao = this$0;
    items = _items;
  }

  @Override
  public l_2 call() {
    dao.database.c();
    try {
      dao.updateAdapter.f(items);
      dao.database.l();
      return l_2.a;
    } finally {
      dao.database.g();
    }
  }
}
