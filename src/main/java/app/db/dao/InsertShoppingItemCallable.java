/*
 * Inserts one shopping list item through the DAO's insert adapter inside a transaction and returns
 * its row id. An exception skips setTransactionSuccessful, so endTransaction rolls the insert
 * back.
 */
package app.db.dao;

import com.taldarel.ejuicemasterdiy.db.entities.ShoppingListItem;

import java.util.concurrent.Callable;

public class InsertShoppingItemCallable implements Callable<Long> {
	
	public final ShoppingListDaoImpl dao;
	public final ShoppingListItem item;
	
	public InsertShoppingItemCallable(ShoppingListDaoImpl dao, ShoppingListItem item) {
		this.dao = dao;
		this.item = item;
	}
	
	@Override
	public Long call() {
		dao.database.beginTransaction();
		try {
			final long _result = dao.insertAdapter.insertAndReturnId(item);
			dao.database.setTransactionSuccessful();
			return _result;
		} finally {
			dao.database.endTransaction();
		}
	}
}
