/*
 * Inserts every item of the list in one transaction and returns their row ids in the same order. A
 * failure on any item skips setTransactionSuccessful, so endTransaction undoes all of them.
 */
package app.db.dao;

import com.taldarel.ejuicemasterdiy.db.entities.ShoppingListItem;

import java.util.List;
import java.util.concurrent.Callable;

public class InsertShoppingItemsCallable implements Callable<List<Long>> {
	
	public final ShoppingListDaoImpl dao;
	public final List<ShoppingListItem> items;
	
	public InsertShoppingItemsCallable(ShoppingListDaoImpl dao, List<ShoppingListItem> items) {
		this.dao = dao;
		this.items = items;
	}
	
	@Override
	public List<Long> call() {
		dao.database.beginTransaction();
		try {
			List<Long> _result = dao.insertAdapter.insertAndReturnIdsList(items);
			dao.database.setTransactionSuccessful();
			return _result;
		} finally {
			dao.database.endTransaction();
		}
	}
}
